package com.melsanix.voca.lockscreen

import app.prefs.CashPreferences
import com.melsanix.data.config.BannerConfig

/**
 * Lockscreen “sync” task.
 *
 * Stores the friend invite reward amount from [config] in [cashPreferences],
 * falling back to 0 when the config has no friend reward.
 *
 * @property cashPreferences Local preference store that receives the amount.
 * @property config The [BannerConfig] providing the friend invite reward amount.
 */
class LockscreenFriendSyncTask(
    private val cashPreferences: CashPreferences,
    private val config: BannerConfig,
) {

    /**
     * Updates the locally stored friend invite reward amount to match [config].
     */
    suspend fun run() {
        // A missing friendConfig or a missing reward stores 0, so the previous amount is
        // overwritten rather than kept.
        val friendInviteCash = config.friend_conf?.friendInviteCash ?: 0
        cashPreferences.updateCash(friendInviteCash)
    }
}
