package com.melsanix.voca.lockscreen

import androidx.compose.material.ExperimentalMaterialApi

/**
 * Function0 that converts current [DrawerSwipeState] offset into a 0f..1f progress value.
 *
 * The progress is computed as:
 * `(currentOffset - minOffset) / (0f - minOffset)`
 * and is clamped to \[0f, 1f].
 *
 * @property minOffset Offset used as the baseline.
 * @property swipeState Current swipeable state that provides the live offset value.
 */
@OptIn(ExperimentalMaterialApi::class)
private class ProgressFractionCalculator(
    private val minOffset: Float,
    private val swipeState: DrawerSwipeState,
) : Function0<Float> {

    override fun invoke(): Float {
        val offset = swipeState.swipeableState.offset.value
        // minOffset must be below 0, so that offset 0 means fully open. For example, minOffset
        // -400 and offset -100 give 300/400 = 0.75, and any overshoot is clamped.
        return ((offset - minOffset) / (0f - minOffset)).coerceIn(0f, 1f)
    }
}
