/*
 * Flips stateA and keeps the other Boolean states in step, chosen by kind. Kind 0 copies the new
 * stateA into all four others. Every other kind recomputes stateB as true only when stateA,
 * stateC, stateD and stateE all are; those kinds differ only in allTrue's argument order, which
 * cannot change the result.
 */
package app.signin

import androidx.compose.runtime.MutableState

class ToggleStatesLambda(
    private val stateA: MutableState<Boolean>,
    private val stateB: MutableState<Boolean>,
    private val stateC: MutableState<Boolean>,
    private val stateD: MutableState<Boolean>,
    private val stateE: MutableState<Boolean>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Example: A false and B to E mixed gives all five true; a second call gives all five
            // false.
            0 -> {
                stateA.value = !stateA.value
                stateB.value = stateA.value
                stateC.value = stateA.value
                stateD.value = stateA.value
                stateE.value = stateA.value
            }
            1 -> {
                stateA.value = !stateA.value
                stateB.value = allTrue(stateA, stateC, stateD, stateE)
            }
            2 -> {
                stateA.value = !stateA.value
                stateB.value = allTrue(stateC, stateA, stateD, stateE)
            }
            3 -> {
                stateA.value = !stateA.value
                stateB.value = allTrue(stateC, stateD, stateA, stateE)
            }
            else -> {
                stateA.value = !stateA.value
                stateB.value = allTrue(stateC, stateD, stateE, stateA)
            }
        }
    }
}

/**
 * True only when every one of the given agreement states is checked.
 */
private fun allTrue(vararg states: MutableState<Boolean>): Boolean = states.all { it.value }
