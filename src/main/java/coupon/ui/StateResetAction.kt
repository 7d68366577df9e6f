/*
 * On invoke, modes 0 to 7 set both states to false; any other mode counts remaining down by one.
 */
package coupon.ui

import androidx.compose.runtime.MutableState

class StateResetAction(
    private val remaining: MutableState<Any?>,
    private val finished: MutableState<Any?>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            2, 3, 4, 5, 6, 7 -> {
                remaining.value = false
                finished.value = false
            }
            0, 1 -> {
                remaining.value = false
                finished.value = false
            }
            else -> {
                // Here remaining must hold a Number; from 1 it drops to 0, which sets finished to
                // true.
                remaining.value = (remaining.value as Number).toInt() - 1
                if ((remaining.value as Number).toInt() == 0) {
                    finished.value = true
                }
            }
        }
    }
}
