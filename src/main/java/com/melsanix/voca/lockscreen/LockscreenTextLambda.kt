package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun LockscreenTextLambda(size: Float, color: Long, modifier: Modifier) {
    RotatedDot(size, color, modifier)
}
