package app.home.alarm

import android.os.Bundle
import app.navgraph.NavRoute
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A null analytics instance only skips the event; navigation still runs. Index 0 logs under the
 * setting key, 1 and 2 under the home key, and any other index opens the lockscreen text handler.
 */
class AnalyticsClickLambda(val firebaseAnalytics: FirebaseAnalytics?, val callback: (ClickHandler) -> Unit, val index: Int) : () -> Unit {
	override fun invoke() {
		when (this.index) {
			0 -> {
				if (this.firebaseAnalytics != null) {
					this.firebaseAnalytics.logEvent("click_banner", Bundle().apply { putString("inapp_setting", "click_invitebanner") })
				}
				
				callback.invoke(ClickCallback(NavRoute.InviteFriends))
				
			}
			1 -> {
				if (this.firebaseAnalytics != null) {
					this.firebaseAnalytics.logEvent("click_summary", Bundle().apply { putString("inapp_home", "click_sumcategory") })
				}
				
				callback.invoke(ClickCallback(NavRoute.StudyCategorySetting))
				
			}
			2 -> {
				if (this.firebaseAnalytics != null) {
					this.firebaseAnalytics.logEvent("click_summary", Bundle().apply { putString("inapp_home", "click_sumcash") })
				}
				
				callback.invoke(ClickCallback(NavRoute.CashHistory))
				
			}
			else -> {
				if (this.firebaseAnalytics != null) {
					this.firebaseAnalytics.logEvent("click_summary", Bundle().apply { putString("inapp_home", "click_sumdata") })
				}
				
				callback.invoke(LockscreenTextLambda)
				
			}
		}
	}
}
