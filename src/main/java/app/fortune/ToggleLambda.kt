package app.fortune

import androidx.compose.runtime.MutableState

// Click handler: index 0 and 1 store a fixed selection, any other index flips the boolean state.
class ToggleLambda(val index: Int, val state: MutableState<Any?>, val onToggle: (Any?) -> Unit) : Function0<Unit> {
    /**
     * Index 0 stores 0 but reports "2", while index 1 stores and reports 1, so stored and reported
     * values differ.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                state.value = 0
                onToggle("2")
            }
            1 -> {
                state.value = 1
                onToggle("1")
            }
            else -> {
                // Reads the flag, stores its inverse, then reports the value read back after the
                // write.
                state.value = !(state.value as Boolean)
                onToggle(state.value as Boolean)
            }
        }
    }
}
