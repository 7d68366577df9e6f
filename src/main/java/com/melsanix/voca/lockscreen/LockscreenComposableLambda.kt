/*
 * Holds a modifier and Compose flags, then renders one of three composables chosen by kind,
 * passing the same four values in the same order to each.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.adbanner.AdBannerDialogHost
import app.adbanner.CacheRewardDialog

class LockscreenComposableLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val forceRefresh: Boolean,
    private val defaultsFlags: Int,
    private val kind: Int = 0,
) {
    @Composable
    fun render() {
        // With kind 0, the default, it renders the coin animation, and with 1 the ad banner
        // dialog. Any other value, such as 5, falls through to the reward dialog.
        when (kind) {
            0 -> CoinDropComposables.JumpingCoinAnimation(
                changed,
                defaultsFlags,
                modifier,
                forceRefresh
            )
            1 -> AdBannerDialogHost.AdBannerDialog(
                changed, defaultsFlags, modifier, forceRefresh
            )
            else -> CacheRewardDialog.showRewardDialog(
                changed, defaultsFlags, modifier, forceRefresh
            )
        }
    }
}
