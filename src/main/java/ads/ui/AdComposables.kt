/*
 * Renders an ad point row tied to an interstitial wrapper. The row's state comes from flags
 * persisted under one data-store key. Each stored value goes to the caller through onStateChange.
 * On its first run, the dialog hides the wrapper and writes a starting snapshot if no config
 * exists yet. It then registers the wrapper with the shared ad state and saves the wrapper's last
 * snapshot once its state completes. A second effect picks how to register based on the stored
 * flags. AdDialogByName looks a wrapper up by name once and hands it to AdDialog.
 */
package ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ads2.InterstitialAdWrapper
import app.ads4.AdsUtils
import app.fortune.CallbackAction
import app.prefs.AdStateConfigRepository
import app.prefs.adStateConfigDataStore
import app.state.LocalAdState
import bitflags.AdLoadStateNone
import bitflags.FlagSet2

@Composable
fun AdDialog(
    modifier: Modifier = Modifier,
    wrapper: InterstitialAdWrapper? = null,
    styleId: Int = 3,
    count: Int = 3,
    placement: String? = null,
    state: FlagSet2 = AdLoadStateNone,
    onStateChange: (FlagSet2) -> Unit = StateConfigNoOpLambda,
    onDisplayed: (InterstitialAdWrapper?) -> Unit = ConfigNoOpLambda,
    onRetry: () -> Unit = UnitNoOpLambda,
    onVisibilityChange: (Boolean) -> Unit = VisibilityNoOpLambda
) {
    val context = LocalContext.current

    val adState = LocalAdState.current
    val store = AdStateConfigRepository(context.adStateConfigDataStore)
    // Must match the key StateConfigSaver picks for kind 0, or reads and writes would go to
    // different entries.
    val configKey = "interstitial_point_double_state_config"
    // Shows the caller's state until the store emits its first value.
    // One collection for the dialog's life (a new flow each recomposition would restart it, and a
    // collection that starts while a state is being written can stay on the older state).
    val initialFlags = remember(state) { store.getAdStateConfigFlow(configKey, state) }.collectAsState(initial = state)

    val saveConfig = StateConfigSaver(store, 0)
    // Remembered guard, so the setup effect's body runs once per dialog even if a new wrapper
    // restarts the effect.
    val observerAttached = remember { mutableStateOf(false) }

    // Runs again each time the collected flags change, so the caller sees every stored value,
    // starting with `state` itself.
    LaunchedEffect(initialFlags.value) {
        onStateChange(initialFlags.value)
    }

    LaunchedEffect(wrapper) {
        if (observerAttached.value) return@LaunchedEffect
        // The guard is set before the null check, so a first run with a null wrapper also uses up
        // the setup.
        observerAttached.value = true

        val adWrapper = wrapper ?: return@LaunchedEffect
        adState.setVisibility(adWrapper, false)

        // Seeds only when the key is absent, so flags stored by an earlier dialog survive; the
        // seed has count = 3 by default, style ActionButtonId4 and all three booleans false.
        if (!store.hasConfig(configKey)) {
            val initialSnapshot = AdStateSnapshot(
                count = count,
                style = ActionButtonId4,
                placement = placement,
                showAd = false,
                adReady = false,
                adLoading = false
            )
            saveConfig(adState.toFlags(initialSnapshot))
        }

        adState.registerDialog(adWrapper)

        // If the completed snapshot is null, the stored flags are left as they were.
        adState.getState(adWrapper).invokeOnCompletion {
            val snapshot = adState.getState(adWrapper).value
            if (snapshot != null) {
                saveConfig(adState.toFlags(snapshot))
            }
        }
    }

    LaunchedEffect(wrapper) {
        val adWrapper = wrapper ?: return@LaunchedEffect
        // Read once when the effect launches; if the store has not emitted yet, this is still the
        // caller's `state`.
        val flags = initialFlags.value

        val hasAdReady = flags.contains(bitflags.AdReady)
        val hasAdLoading = flags.contains(bitflags.AdLoading)
        val hasShowAd = flags.contains(bitflags.ShowAd)

        // The first match wins: flags holding both AdReady and AdLoading register the wrapper and
        // complete loading with true; flags with none of the three register nothing here.
        when {
            hasAdReady -> {
                adState.registerDialog(adWrapper)
                adState.completeLoading(adWrapper, true)
            }
            hasAdLoading -> {
                adState.registerDialog(adWrapper)
            }
            hasShowAd -> {
                adState.registerDialog(adWrapper)
            }
        }
    }

    // The wrapper's run goes with the dialog: the process-wide machine keeps no ad of a closed screen.
    DisposableEffect(wrapper) { onDispose { wrapper?.let(adState::release) } }

    PointRow(
        modifier = modifier,
        stateValue = initialFlags.value,
        point = styleId,
        onClick = CallbackAction(
            onDisplayed,
            wrapper,
            context,
            initialFlags,
            adState
        )
    )
}
@Composable
fun AdDialogByName(
    modifier: Modifier = Modifier,
    adName: String = "",
    styleId: Int = 3,
    count: Int = 3,
    placement: String? = null,
    state: FlagSet2 = AdLoadStateNone,
    onStateChange: (FlagSet2) -> Unit = NoOpStateHandler,
    onDisplayed: (InterstitialAdWrapper?) -> Unit = NoOpEventHandler,
    onRetry: () -> Unit = NoOpAction,
    onVisibilityChange: (Boolean) -> Unit = BooleanNoOpLambda
) {
    val context = LocalContext.current

    // Not keyed, so the lookup happens once and a later change of adName keeps the first wrapper.
    val wrapper = remember {
        mutableStateOf(AdsUtils.getInterstitial(context, adName, null))
    }.value
    AdDialog(
        modifier = modifier,
        wrapper = wrapper,
        styleId = styleId,
        count = count,
        placement = placement,
        state = state,
        onStateChange = onStateChange,
        onDisplayed = onDisplayed,
        onRetry = onRetry,
        onVisibilityChange = onVisibilityChange
    )
}
