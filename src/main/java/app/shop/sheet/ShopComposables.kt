package app.shop.sheet

import androidx.compose.runtime.State

/** Reads the shop list's current page number from its state, for the paging and reload checks. */
fun readIndex(state: State<Int>): Int = state.value
