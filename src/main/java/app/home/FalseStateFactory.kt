/*
 * Supplies a fresh mutable Boolean state starting at false on each call.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
