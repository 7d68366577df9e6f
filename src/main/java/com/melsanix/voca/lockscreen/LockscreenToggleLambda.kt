/*
 * Composable adapter forwarding the playback flag, click callback, dismiss value provider and
 * color unchanged to Scrim.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
private fun LockscreenToggleLambda(isTtsPlaying: Boolean, onButtonClick: () -> Unit, onDismiss: () -> Float, color: Color) {
    Scrim(isTtsPlaying, onButtonClick, onDismiss, color)
}
