package app.navgraph

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.function.ThreeArgFunction
import app.home.alarm.NotificationScreen
import app.links.InviteScreen
import app.lockscreen.SignupScreens
import app.nav.SplashScreen
import app.shop.sheet.ShopBottomSheets
import app.shop.sheet.ShopScreen
import app.study.stats.HomeStatsScreen
import app.lanrerix.ui.LanreRixScreen
import app.lanrerix.ui.LanreRixScreens
import com.melsanix.voca.inapp.home.setting.SettingComposables
import com.melsanix.voca.inapp.home.setting.SettingEntryScreen
import com.melsanix.voca.inapp.home.setting.SettingMenu
import com.melsanix.voca.inapp.home.setting.SettingOptionsScreen
import com.melsanix.voca.inapp.home.setting.SettingPanels
import com.melsanix.voca.inapp.home.setting.SettingScreens
import com.melsanix.voca.inapp.home.setting.settingScreen
import com.melsanix.voca.inapp.home.setting.speedScreen
import com.melsanix.voca.lockscreen.LockscreenRoute
import coupon.ui.CouponEntryScreen
import coupon.ui.CouponScreen

// Shows the screen picked by index for a navigation destination.
class NavDestinationContent(
    val navController: NavHostController,
    val index: Int
) : ThreeArgFunction {

    /**
     * Any index outside 0..28, negatives included, falls through to CouponEntryScreen, so no index
     * is left without a screen.
     */
    fun renderDestination(entry: NavBackStackEntry, composer: Composer) {
        when (index) {
            0 -> {
                // When arguments is null, link and referrer are both null and InviteScreen is
                // still shown.
                val link = entry.arguments?.getString("uri")
                val referrer = entry.arguments?.getString("title")
                InviteScreen(link, referrer, navController, composer, 512, 0)
            }

            // Indices 1 and 15 show the same screen, as do 3 and 25, 4 and 21, and 5 and 26, so
            // changing one entry's screen leaves its twin unchanged.
            1 -> SettingMenu.SettingScreen(navController, composer, 8, 0)
            2 -> LockscreenRoute(navController, composer, 8, 0)
            3 -> com.melsanix.voca.inapp.home.setting.SettingScreen(navController, composer, 8, 0)
            4 -> com.melsanix.voca.lockscreen.InviteScreen(
                navController, composer, 8
            )

            5 -> com.melsanix.voca.inapp.home.setting.SettingPageScreen(navController, composer, 8)
            6 -> LanreRixScreens.LanreRixFilterSheet(navController, null, composer, 8, 2)
            // Indices 7 and 9, and 8 and 10, likewise show the same screens with the same
            // arguments.
            7 -> LanreRixScreen(navController, composer, 8, 0)
            8 -> HomeStatsScreen(navController, null, composer, 8, 2)
            9 -> LanreRixScreen(navController, composer, 8, 0)
            10 -> HomeStatsScreen(navController, null, composer, 8, 2)
            11 -> ShopBottomSheets.ShoppingScreen(navController, composer, 8)
            12 -> CouponScreen.CouponContent(navController, composer, 8, 0)
            13 -> com.melsanix.voca.inapp.home.setting.SettingSectionScreen(navController, composer, 8, 0)
            14 -> settingScreen(navController, composer, 8, 0)
            15 -> SettingMenu.SettingScreen(navController, composer, 8, 0)
            16 -> SettingOptionsScreen(navController, composer, 8, 0)
            17 -> SplashScreen(navController, composer, 8, 0)
            18 -> SettingComposables.SettingScreen(navController, composer, 8)
            19 -> SignupScreens.SignupFlow(navController, composer, 8)
            20 -> SettingScreens.SettingScreen(navController, composer, 8, 0)
            21 -> com.melsanix.voca.lockscreen.InviteScreen(
                navController, composer, 8
            )

            22 -> SettingPanels.SettingScreen(navController, composer, 8)
            23 -> SettingEntryScreen(navController, composer, 8)
            24 -> speedScreen(navController, composer, 8)
            25 -> com.melsanix.voca.inapp.home.setting.SettingScreen(navController, composer, 8, 0)
            26 -> com.melsanix.voca.inapp.home.setting.SettingPageScreen(navController, composer, 8)
            27 -> NotificationScreen(navController, composer, 8)
            28 -> ShopScreen(navController, composer, 8, 0)
            else -> CouponEntryScreen(navController, composer, 8, 0)
        }
    }

    /**
     * The casts throw ClassCastException unless the first argument is a NavBackStackEntry and the
     * second a Composer. The third is ignored and Unit is always returned.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        renderDestination(o as NavBackStackEntry, o1 as Composer)
        return Unit
    }
}
