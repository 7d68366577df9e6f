/*
 * A function object that returns a new Compose Boolean state, starting at false, on every call.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * false로 시작하는 Boolean 상태 생성
 */
internal object MutableBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
