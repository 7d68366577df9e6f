/*
 * Produces a fresh MutableState starting at false on each call, typed as Any.
 */
package coupon.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory : () -> MutableState<Any> {
    override fun invoke(): MutableState<Any> {
        return mutableStateOf(false)
    }
}
