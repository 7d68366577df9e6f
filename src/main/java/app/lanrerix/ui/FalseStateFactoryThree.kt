/*
 * Every invoke creates and returns a separate Compose Boolean state holding false.
 */
package app.lanrerix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FalseStateFactoryThree : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
