/*
 * Every invoke call returns a separate Compose string state that starts empty.
 */
package app.signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BlankTextStateFactoryB : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
