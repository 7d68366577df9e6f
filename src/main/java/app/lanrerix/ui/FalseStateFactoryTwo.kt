/*
 * Returns a newly created MutableState<Boolean> initialised to false each time it is called.
 */
package app.lanrerix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FalseStateFactoryTwo : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
