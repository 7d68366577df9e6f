package com.melsanix.voca.lockscreen

import androidx.compose.material.DrawerValue
import androidx.compose.material.SwipeableState

class DrawerSwipeState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean
) {
    val swipeableState: SwipeableState<DrawerValue> = SwipeableState(initialValue, DrawerAnimationSpec, confirmStateChange)
    suspend fun close() {
        swipeableState.animateTo(DrawerValue.Closed, DrawerAnimationSpec)
    }
    fun isOpen(): Boolean {
        // During a swipe this still reports the last settled value.
        return swipeableState.currentValue == DrawerValue.Open
    }
}
