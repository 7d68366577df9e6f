package app.navgraph

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import clickaction.ClickActionData
import com.melsanix.voca.navigation.NavigationComponentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main graph's route effect: once home is shown, [NavigationStateEffect] opens the route that a
 * push or a deep link saved, and clears it.
 */
class MissionContentLambda(
    private val context: Context,
    private val navController: NavHostController,
    private val viewModel: NavigationComponentViewModel,
    private val routeState: State<ClickActionData?>,
    private val homeVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        NavigationStateEffect(context, navController, viewModel, routeState, homeVisible)
    }
}
