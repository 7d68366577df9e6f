/*
 * Hosts two navigation graphs: a lockscreen graph starting at "LockscreenView", and the main graph
 * starting at "Splash". AppNavHost collects the view model's route flow in a lifecycle-aware way.
 * It reruns MissionContentLambda whenever the collected route or launchTrigger changes.
 * launchTrigger and pendingUriState are shared state: HomeVisibilityListener gets both on each
 * destination change, and MainNavGraph gets pendingUriState.
 */
package app.navgraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melsanix.voca.navigation.NavigationComponentViewModel
import clickaction.ClickActionData
import kotlinx.coroutines.flow.Flow

@Composable
fun LockscreenNavHost(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = "LockscreenView",
        builder = LockscreenNavGraph(navController)
    )
}

/**
 * Application navigation host, starting at the splash screen.
 */
@Composable
fun AppNavHost(
    navController: NavHostController = rememberNavController(),
    viewModel: NavigationComponentViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val launchTrigger = remember { mutableStateOf(false) }
    // The cast is unchecked. At runtime only the Flow type is checked, not the type of its
    // elements.
    @Suppress("UNCHECKED_CAST")
    val stateFlow = viewModel.routeInfoUseCase.repo.getRouteFlow() as Flow<ClickActionData?>
    // This starts as null, so the effect first runs with no route before the repository emits.
    val collectAsStateWithLifecycle = stateFlow.collectAsStateWithLifecycle(initialValue = null)
    val pendingUriState = remember {
        mutableStateOf(Pair<String?, String?>(null, null))
    }
    LaunchedEffect(key1 = launchTrigger.value, key2 = collectAsStateWithLifecycle.value, block = MissionContentLambda(context, navController, viewModel, collectAsStateWithLifecycle, launchTrigger, null))
    // The effect is keyed on navController, so a new controller detaches the listener from the old
    // one and registers a fresh one.
    DisposableEffect(navController) {
        val listener = HomeVisibilityListener(pendingUriState, launchTrigger)
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    NavHost(
        navController = navController,
        startDestination = "Splash",
        builder = MainNavGraph(navController, pendingUriState)
    )
}
