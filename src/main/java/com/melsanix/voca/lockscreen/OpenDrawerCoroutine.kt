package com.melsanix.voca.lockscreen

import androidx.compose.material.DrawerValue

/**
 * Animates with DrawerAnimationSpec instead of snapping, and suspends until open or cancelled.
 */
internal suspend fun drawerOpenFunc(drawerState: LockscreenDrawerState) {
    drawerState.swipeableState.animateTo(DrawerValue.Open, DrawerAnimationSpec)
}
