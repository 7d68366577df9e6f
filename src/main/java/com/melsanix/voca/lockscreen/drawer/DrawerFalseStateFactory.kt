/*
 * Supplies a fresh Compose MutableState holding false each time it is invoked.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.mutableStateOf

object DrawerFalseStateFactory : Function0<androidx.compose.runtime.MutableState<Boolean>> {
    override fun invoke(): androidx.compose.runtime.MutableState<Boolean> = mutableStateOf(false)
}
