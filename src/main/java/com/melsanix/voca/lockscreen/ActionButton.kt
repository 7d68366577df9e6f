/*
 * A zero-argument function object that, on each call, creates a new Compose state holding false.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ActionButton : Lambda<MutableState<Boolean>?>(0), Function0<MutableState<Boolean>?> {
    override operator fun invoke(): MutableState<Boolean>? =
        mutableStateOf(false)
}
