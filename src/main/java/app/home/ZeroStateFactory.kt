/*
 * Creates a new mutable Int state starting at zero on each call.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ZeroStateFactory : () -> MutableState<Int> {
    override fun invoke() = mutableStateOf(0)
}
