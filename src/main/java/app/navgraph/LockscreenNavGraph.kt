package app.navgraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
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
        builder.destination(navController, "LockscreenView", 2)
        builder.destination(navController, "LockscreenBackgroundSetting", 3)
        builder.destination(navController, "InviteFriends", 4)
        builder.destination(navController, "LockscreenPreview", 5)
        builder.destination(navController, "LanreRix", 6)
        builder.destination(navController, "LanreRixDetail", 7)
        builder.destination(navController, "StudyChart", 8)
        builder.destination(
            navController, "WebView/{uri}/{title}", 0,
            listOf(navArgument("uri", NullableStringArgument), navArgument("title", NonNullStringArgument)),
        )
        builder.destination(navController, "CashHistory", 1)
        builder.addPostBoxGraph(navController)
    }
}
