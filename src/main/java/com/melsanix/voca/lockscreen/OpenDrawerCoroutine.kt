/*
 * Animates the drawer's swipeable state to Open with DrawerAnimationSpec, suspending until the
 * animation ends.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun drawerOpenFunc(drawerState: DrawerSwipeState) {
    drawerState.swipeableState.animateTo(DrawerValue.Open, DrawerAnimationSpec)
}
