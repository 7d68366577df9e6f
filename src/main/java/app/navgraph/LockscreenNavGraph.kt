package app.navgraph

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.melsanix.voca.inapp.post.addPostBoxGraph

/**
 * The lock screen's navigation graph: the quiz ([NavDestinationContent] 2) and the pages it opens
 * over the lock screen, by the screen index each route shows.
 */
class LockscreenNavGraph(
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.destination("LockscreenView", 2)
        builder.destination("LockscreenBackgroundSetting", 3)
        builder.destination("InviteFriends", 4)
        builder.destination("LockscreenPreview", 5)
        builder.destination("LanreRix", 6)
        builder.destination("LanreRixDetail", 7)
        builder.destination("StudyChart", 8)
        builder.destination(
            "WebView/{uri}/{title}", 0,
            listOf(navArgument("uri", NullableStringArgument), navArgument("title", NonNullStringArgument)),
        )
        builder.destination("CashHistory", 1)
        builder.addPostBoxGraph(navController)
    }

    private fun NavGraphBuilder.destination(route: String, index: Int, arguments: List<NamedNavArgument> = emptyList()) {
        composable(route, arguments) { entry ->
            NavDestinationContent(navController, index).renderDestination(entry)
        }
    }
}
