/*
 * Creates a new Compose mutable Boolean state that starts at false, once for each invocation.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf<Boolean>(value = false)
    }
}
