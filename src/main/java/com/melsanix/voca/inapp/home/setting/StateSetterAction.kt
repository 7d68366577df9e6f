/*
 * Click handler that writes into a shared MutableState, either storing a fixed mode number or
 * flipping a Boolean.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.MutableState

class StateSetterAction(
    private val state: MutableState<*>,
    private val mode: Int,                          // 0~5=그 값을 저장, 그 외=토글
): () -> Unit {
    override fun invoke() {
        when (mode) {
            // For example, mode 3 sets the state to the Int 3, and mode 6 turns true into false. A
            // toggle mode needs a state that already holds a Boolean, or the cast throws.
            0, 1, 2, 3, 4, 5 -> (state as MutableState<Any?>).value = mode

            else -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
        }
    }
}
