@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.alarm

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import com.melsanix.voca.inapp.home.setting.PushNotificationSettingScreen

/**
 * index picks one screen composable and passes navController through unchanged. The same flag
 * handling applies to every screen, so adding a screen only takes a new branch with its own index.
 */
class ScreenRouter(val navController: NavController, val changedFlags: Int, val index: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		when (this.index) {
			3 -> {
				PushNotificationSettingScreen(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
		}
	}
}
