/*
 * Wraps a Material SwipeableState over DrawerValue so that a drawer can be closed with animation,
 * checked for being open, and restored after recreation through the companion Saver.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.saveable.Saver

@OptIn(ExperimentalMaterialApi::class)
class DrawerSwipeState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean
) {
    /**
     * The same DrawerAnimationSpec drives both swipes and close().
     */
    val swipeableState: SwipeableState<DrawerValue> = SwipeableState(initialValue, DrawerAnimationSpec, confirmStateChange)
    suspend fun close() {
        swipeableState.animateTo(DrawerValue.Closed, DrawerAnimationSpec)
    }
    fun isOpen(): Boolean {
        // This reads the settled value, so it stays false during an opening swipe until that swipe
        // finishes.
        return swipeableState.currentValue == DrawerValue.Open
    }

    companion object {
        /**
         * Saves the settled drawer value and restores a state with the same confirmStateChange.
         */
        fun Saver(confirmStateChange: (DrawerValue) -> Boolean) = Saver<DrawerSwipeState, DrawerValue>(
            save = { it.swipeableState.currentValue },
            restore = { DrawerSwipeState(it, confirmStateChange) }
        )
    }
}
