/*
 * Factory lambda that returns a new Compose mutable state holding false on every call.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
