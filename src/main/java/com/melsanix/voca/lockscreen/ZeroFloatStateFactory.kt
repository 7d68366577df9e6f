/*
 * Singleton factory that returns a new mutable float state starting at 0 on each invocation.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

internal data object ZeroFloatStateFactory : () -> MutableFloatState {
    override operator fun invoke(): MutableFloatState {
        return mutableFloatStateOf(0.0f)
    }
}
