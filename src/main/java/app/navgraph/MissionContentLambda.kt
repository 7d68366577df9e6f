package app.navgraph

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import app.prefs.RouteRepository
import app.prefs.routeDataStore
import clickaction.ClickActionData
import com.melsanix.voca.navigation.NavigationComponentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * The main graph's route effect: once home is shown, opens the route that a push or a deep link
 * saved (its type, data and clicked item) and clears it, so it opens once.
 */
class MissionContentLambda(
    private val context: Context,
    private val navController: NavHostController,
    private val viewModel: NavigationComponentViewModel,
    private val routeState: State<Any?>,
    private val homeVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!homeVisible.value || routeState.value == null) return
        val routes = RouteRepository(context.routeDataStore)
        val saved = routes.dataStore.data.first()
        val link = ClickActionData(
            saved[RouteRepository.ROUTE_TYPE],
            saved[RouteRepository.ROUTE_DATA],
            saved[RouteRepository.ROUTE_ITEM_ID]?.toIntOrNull(),
        )
        routes.dataStore.edit {
            it.remove(RouteRepository.ROUTE_TYPE)
            it.remove(RouteRepository.ROUTE_DATA)
            it.remove(RouteRepository.ROUTE_ITEM_ID)
        }
        DeepLinkNavigator.openLink(context, navController, link)
    }
}
