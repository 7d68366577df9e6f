package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import app.share.AnalyticsLogger

// Renders the composable picked by kind with the same enabled flag and click callback.
class ComposableContentLambda(
    private val kind: Int,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) {
    /**
     * kind 0 shows BenefitCoinIcon, every other value ToggleIcon, both given the same arguments.
     */
    @Composable
    fun renderContent() = when (kind) {
        0 -> BenefitCoinIcon(enabled, onClick)
        else -> BookmarkToggle(enabled, onClick)
    }
}
