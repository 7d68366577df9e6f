package app.lanrerix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call yields a separate state starting at 1.
 */
internal object OneStateFactory : Function0<MutableState<Int>> {
    override fun invoke(): MutableState<Int> = mutableStateOf(1)
}
