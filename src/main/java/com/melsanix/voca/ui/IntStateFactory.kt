/*
 * Factory that returns a new Compose state holding 0 on each call.
 */
package com.melsanix.voca.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IntStateFactory : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
