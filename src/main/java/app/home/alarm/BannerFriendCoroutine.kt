/*
 * Stores the banner's friend-invite cash amount through CashPreferences, writing 0 when
 * friend_conf or its amount is missing.
 */
package app.home.alarm

import android.content.Context
import app.prefs.CashPreferences
import app.prefs.ConfigStateStore
import com.melsanix.data.config.BannerConfig

object BannerFriendCoroutine {
    suspend operator fun invoke(store: Context, banner: BannerConfig) {
        val prefs = CashPreferences(ConfigStateStore.getConfigStateDataStore2(store))
        prefs.updateCash(banner.friend_conf?.friendInviteCash ?: 0)
    }
}
