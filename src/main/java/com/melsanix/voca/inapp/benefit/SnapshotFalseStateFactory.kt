/*
 * Supplies a fresh Compose MutableState<Boolean>, initialised to false, on every call.
 */
package com.melsanix.voca.inapp.benefit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SnapshotFalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
