/*
 * Maps a fixed integer, set at construction, to one composable screen. Every branch hands over the
 * same NavHostController so the chosen screen can navigate onward.
 */
package app.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.alarm.NotificationScreen
import app.links.InviteScreen
import app.lockscreen.SignupFlow
import app.nav.SplashScreen
import app.shop.sheet.ShoppingDetailScreen
import app.shop.sheet.ShoppingScreen
import app.study.stats.HomeStatsScreen
import app.lanrerix.ui.LanreRixDetailScreen
import app.lanrerix.ui.LanreRixFilterSheet
import com.melsanix.voca.inapp.home.setting.settingScreen
import com.melsanix.voca.inapp.home.setting.speedScreen
import com.melsanix.voca.lockscreen.LockscreenRoute
import coupon.ui.CouponContent
import coupon.ui.CouponScreen

// Shows the screen picked by index for a navigation destination.
class NavDestinationContent(
    val navController: NavHostController,
    val index: Int
) {

    /**
     * Any index outside 0..28, negatives included, falls through to CouponScreen, so no index
     * is left without a screen.
     */
    @Composable
    fun renderDestination(entry: NavBackStackEntry) {
        // The index never changes per instance, so one object always renders the same screen for
        // any entry it is given; only branch 0 reads the entry.
        when (index) {
            0 -> {
                // Both values are read by key from the entry's Bundle; either is null when the
                // Bundle is absent or the key was not supplied, and InviteScreen gets that null as
                // is.
                val link = entry.arguments?.getString("uri")
                val referrer = entry.arguments?.getString("title")
                InviteScreen(link, referrer, navController)
            }

            // Index 15 renders this same CashHistoryScreen, so both indexes show one screen.
            1 -> com.melsanix.voca.inapp.home.setting.CashHistoryScreen(navController)
            2 -> LockscreenRoute(navController)
            3 -> com.melsanix.voca.inapp.home.setting.LockscreenBackgroundSetting(navController)
            // Fully qualified because the imported InviteScreen used in branch 0 is a different
            // function; index 21 renders this lockscreen variant too.
            4 -> com.melsanix.voca.lockscreen.InviteScreen(
                navController
            )

            5 -> com.melsanix.voca.inapp.home.setting.LockscreenPreviewScreen(navController)
            6 -> LanreRixFilterSheet(navController)
            7 -> LanreRixDetailScreen(navController)
            8 -> HomeStatsScreen(navController)
            // Indexes 7 and 9 both render LanreRixDetailScreen, and 8 and 10 both render
            // HomeStatsScreen.
            9 -> LanreRixDetailScreen(navController)
            10 -> HomeStatsScreen(navController)
            11 -> ShoppingDetailScreen(navController)
            // CouponContent is a separate screen from CouponScreen, which only the fallback branch
            // shows.
            12 -> CouponContent(navController)
            13 -> com.melsanix.voca.inapp.home.setting.MyPageScreen(navController)
            14 -> settingScreen(navController)
            15 -> com.melsanix.voca.inapp.home.setting.CashHistoryScreen(navController)
            // Index 16 repeats 13; the pairs 22/23, 3/25 and 5/26 likewise each show one screen.
            16 -> com.melsanix.voca.inapp.home.setting.MyPageScreen(navController)
            17 -> SplashScreen(navController)
            18 -> com.melsanix.voca.inapp.home.setting.LockscreenSettingScreen(navController)
            19 -> SignupFlow(navController)
            20 -> com.melsanix.voca.inapp.home.setting.StudyCategoryPage(navController)
            21 -> com.melsanix.voca.lockscreen.InviteScreen(
                navController
            )

            22 -> com.melsanix.voca.inapp.home.setting.PushNotificationSettingScreen(navController)
            23 -> com.melsanix.voca.inapp.home.setting.PushNotificationSettingScreen(navController)
            24 -> speedScreen(navController)
            25 -> com.melsanix.voca.inapp.home.setting.LockscreenBackgroundSetting(navController)
            26 -> com.melsanix.voca.inapp.home.setting.LockscreenPreviewScreen(navController)
            27 -> NotificationScreen(navController)
            28 -> ShoppingScreen(navController)
            else -> CouponScreen(navController)
        }
    }
}
