/*
 * Creates a new Compose mutable Int state that starts at zero, once for each invocation.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IntStateFactory : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf<Int>(value = 0)
    }
}
