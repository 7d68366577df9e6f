/*
 * Factory object that returns a new, separate MutableState starting at false on every call.
 */
package app.signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateInitializer : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
