/*
 * Builds a fresh MutableState<Boolean> set to false on every invocation; nothing is cached.
 */
package app.lanrerix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FalseStateFactoryAlt : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
