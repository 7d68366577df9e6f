package coupon.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates an integer state that starts at 1.
 */
object IntStateFactory : () -> MutableState<Int> {
    /**
     * Starts at 1, not 0. Each call returns a separate state holder.
     */
    override fun invoke(): MutableState<Int> = mutableStateOf(1)
}
