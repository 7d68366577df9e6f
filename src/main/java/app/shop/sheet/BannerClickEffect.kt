/*
 * Opens the click-action link of a banner event through DeepLinkNavigator; the event must be a
 * ClickActionRoute or the cast throws.
 */
package app.shop.sheet

import android.content.Context
import androidx.navigation.NavController
import app.navgraph.DeepLinkNavigator

/**
 * 배너의 클릭 동작을 실행한다.
 */
suspend fun BannerClickEffect(
    context: Context,
    navController: NavController?,
    event: Marker,
) {
    val action = event as ClickActionRoute
    DeepLinkNavigator.openLink(context, navController, action.clickActionData)
}
