/*
 * Opens the click action's data as a deep link through DeepLinkNavigator, passing the context and
 * the optional navController.
 */
package app.home.alarm

import android.content.Context
import androidx.navigation.NavController
import app.navgraph.DeepLinkNavigator

internal suspend fun navigateFromEvent(
    context: Context,
    navController: NavController?,
    action: ClickActionWrapper,
) {
    DeepLinkNavigator.openLink(context, navController, action.clickActionData)
}
