/*
 * Builds lambdas that open or close the lockscreen drawer; each call launches a coroutine in the
 * given scope, and closing goes through DrawerOpenContinuation.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.material.DrawerState as LockscreenDrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun closeDrawerAction(scope: CoroutineScope, drawerState: LockscreenDrawerState): () -> Unit = {
    scope.launch { DrawerOpenContinuation(drawerState) }
}

fun openDrawerAction(scope: CoroutineScope, drawerState: LockscreenDrawerState): () -> Unit = {
    scope.launch { drawerState.open() }
}
