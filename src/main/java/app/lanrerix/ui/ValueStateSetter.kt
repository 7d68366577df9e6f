/*
 * Callback that writes the new value into the state first, then notifies onChanged with that same
 * value.
 */
package app.lanrerix.ui

import androidx.compose.runtime.MutableState

internal class ValueStateSetter<T>(
    private val stateHolder: MutableState<T>,
    private val onChanged: (T) -> Unit
) : Function1<T, Unit> {
    override fun invoke(newVal: T) {
        stateHolder.value = newVal
        onChanged(newVal)
    }
}
