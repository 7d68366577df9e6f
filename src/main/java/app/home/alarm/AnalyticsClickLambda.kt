package app.home.alarm

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A null analytics instance only skips the event; navigation still runs. Index 0 logs under the
 * setting key, 1 and 2 under the home key, and any other index opens the study statistics page.
 */
class AnalyticsClickLambda(val firebaseAnalytics: FirebaseAnalytics?, val callback: (ClickHandler) -> Unit, val index: Int) : () -> Unit {
	override fun invoke() {
		when (this.index) {
			0 -> {
				if (this.firebaseAnalytics != null) {
					this.firebaseAnalytics.logEvent("click_banner", Bundle().apply { putString("inapp_setting", "click_invitebanner") })
				}
				
				callback.invoke(ClickHandler.RouteAction("InviteFriends"))
				
			}
			1 -> {
				if (this.firebaseAnalytics != null) {
					this.firebaseAnalytics.logEvent("click_summary", Bundle().apply { putString("inapp_home", "click_sumcategory") })
				}
				
				callback.invoke(ClickHandler.RouteAction("StudyCategorySetting"))
				
			}
			2 -> {
				if (this.firebaseAnalytics != null) {
					this.firebaseAnalytics.logEvent("click_summary", Bundle().apply { putString("inapp_home", "click_sumcash") })
				}
				
				callback.invoke(ClickHandler.RouteAction("CashHistory"))
				
			}
			else -> {
				if (this.firebaseAnalytics != null) {
					this.firebaseAnalytics.logEvent("click_summary", Bundle().apply { putString("inapp_home", "click_sumdata") })
				}
				
				callback.invoke(ClickHandler.RouteAction("StudyChart"))
				
			}
		}
	}
}
