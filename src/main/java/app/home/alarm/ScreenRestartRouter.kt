@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.alarm

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.lockscreen.CoinCollectScreen
import app.lockscreen.SignupScreens
import app.login.LoginScreenKt
import app.shop.sheet.ShopBottomSheets
import com.melsanix.voca.inapp.home.setting.SettingComposables3
import com.melsanix.voca.inapp.home.setting.SettingScreenKt
import com.melsanix.voca.inapp.home.setting.SettingsActionsWrapper
import com.melsanix.voca.inapp.home.setting.SpeedSettingKt
import com.melsanix.voca.lockscreen.InviteScreenKt

/**
 * Restart lambdas of the decompiled screens other than the push setting page: index picks the screen
 * composable and passes navController through, with the same flag handling as ScreenRouter.
 */
class ScreenRestartRouter(val navController: NavController, val changedFlags: Int, val index: Int) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		when (this.index) {
			0 -> {
				// Each branch ORs 1 into changedFlags before updateChangedFlags, so all screens
				// get identical flags.
				AppScreenContainer(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			1 -> {
				SettingScreenKt.SettingScreen(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			2 -> {
				SettingComposables3.SettingScreen(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			4 -> {
				SettingsActionsWrapper.SettingsActions(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			5 -> {
				SpeedSettingKt.speedScreen(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			6 -> {
				ShopBottomSheets.LoginRequiredContent(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			7 -> {
				ShopBottomSheets.ShoppingScreen(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			8 -> {
				LoginScreenKt.LoginScreen(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			9 -> {
				CoinCollectScreen.ShowCoinCollectScreen(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			10 -> {
				SignupScreens.SignupFlow(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
			else -> {
				InviteScreenKt.InviteScreen(this.navController, composer, updateChangedFlags(this.changedFlags or 1))
			}
		}
	}
}
