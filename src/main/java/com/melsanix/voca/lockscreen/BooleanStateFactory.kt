/*
 * Function object that returns a new Compose mutable Boolean state, starting at false, on each
 * call.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
