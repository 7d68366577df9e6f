package coupon.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates a boolean state that starts as false.
 */
object FalseStateFactory2 : () -> MutableState<Boolean> {
    /**
     * Each call builds a new state holder, so callers never share one.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
