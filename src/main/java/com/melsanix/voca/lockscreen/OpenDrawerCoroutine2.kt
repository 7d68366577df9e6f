/*
 * Animates the lockscreen drawer to Open with DrawerAnimationSpec, then records in the store that
 * the right panel is visible.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import app.prefs.HomeMessageVisibilityStore

@OptIn(ExperimentalMaterialApi::class)
class OpenDrawerCoroutine2(private val drawerController: DrawerSwipeState, private val drawerHolder: HomeMessageVisibilityStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // runCatching keeps any failure from reaching the caller. If the animation throws, the
        // store is not updated.
        runCatching {
            drawerController.swipeableState.animateTo(
                DrawerValue.Open,
                DrawerAnimationSpec
            )
            drawerHolder.setLockscreenRightVisible()
        }
    }
}
