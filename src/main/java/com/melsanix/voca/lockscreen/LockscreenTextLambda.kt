/*
 * Composable adapter that draws a RotatedDot, reordering its arguments to color, size, modifier.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun LockscreenTextLambda(size: Float, color: Color, modifier: Modifier) {
    RotatedDot(color, size, modifier)
}
