package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun LockscreenContentLambda(modifier: Modifier, model: LockscreenViewModel, text: Long, onContentClick: () -> Unit) {
    ShowCountdown(modifier, model, text, onContentClick)
}
