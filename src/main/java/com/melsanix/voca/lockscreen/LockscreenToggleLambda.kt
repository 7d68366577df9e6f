package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable

@Composable
private fun LockscreenToggleLambda(isTtsPlaying: Boolean, onButtonClick: () -> Unit, onDismiss: () -> Unit, color: Long) {
    // Passes all four arguments straight to Scrim, keeping their order.
    Scrim(isTtsPlaying, onButtonClick, onDismiss, color)
}
