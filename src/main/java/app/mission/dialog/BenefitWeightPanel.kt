/*
 * Shows the benefit-complete dialog with a rewarded ad and a reward weight. The weight is drawn
 * from weighted ranges stored in preferences. The ad, its display flags and a reward-shown flag
 * are held in Compose state and passed to an effect handler and a reward controller that write
 * back to them. A seven-second timer marks an ad stuck loading as failed. The dialog content reads
 * the current display flags, the weight, and either an enabled reward mode or a disabled one.
 */
package app.mission.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.data.Pair2
import app.ads2.RewardedAdWrapper
import app.fortune.StateUpdateLambda
import app.helpers.AppHelpers
import app.home.ForwardingLambda
import app.prefs.AdDialogDataStoreProvider
import app.prefs.AppPreferences
import app.prefs.PrefsDefaults
import app.reminder.ReminderHelper
import app.reward.RewardWeight
import bitflags.AdLoadStateLoading
import bitflags.AdLoadStateNone
import bitflags.AdLoadStateRetrying
import bitflags.FlagSet2
import com.facebook.appevents.AdNetworkHost
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.setting.CategorySelectionHandler
import com.melsanix.voca.lockscreen.drawer.DrawerActionRunner

@Composable
fun BenefitWeightPanel(
    title: String = "",
    index: Int = 0,
    rewardEnabled: Boolean = true,
    onResult: (Int) -> Unit = {},
    onIndexChange: () -> Unit = {},
    onAction: (Int) -> Unit = {},
) {
    val context = LocalContext.current
    // Collected with the lifecycle, so updates pause while stopped; until the store emits, the
    // default initial value is used.
    val weightRange: State<List<Pair2>?> = AppPreferences(AdDialogDataStoreProvider.get(context))
        .flowOf("coupangRewardWeightRange")
        .collectAsStateWithLifecycle(initialValue = PrefsDefaults.initialValue())
    // Picks the reward weight from the configured ranges, falling back to 3.
    val weight: MutableState<Int> = remember(weightRange.value) {
        mutableStateOf(
            weightRange.value
                ?.map { pair -> RewardWeight(pair.first.toString(), pair.second) }
                ?.let { ReminderHelper.pickWeightedName(it) }
                ?.toIntOrNull() ?: 3
        )
    }
    val displayState = remember { mutableStateOf<FlagSet2>(AdLoadStateNone) }
    val adRef = remember(context) {
        mutableStateOf<RewardedAdWrapper?>(AppHelpers.createRewardedAd(context, "YOUR_AD_UNIT_ID", "coupang"))
    }
    val rewardShown = remember { mutableStateOf(false) }
    // The handler is the effect body; it is disposed and rerun whenever the ad instance changes.
    DisposableEffect(adRef.value, CategorySelectionHandler(adRef, displayState, rewardShown, weight, 1))
    val rewardController = remember(adRef.value) {
        mutableStateOf(
            AdNetworkHost.createRewardController(
                adRef.value,
                DrawerActionRunner(displayState, 7),
                StateUpdateLambda(displayState, 16),
                StateUpdateLambda(rewardShown, 17),
            )
        )
    }
    LaunchedEffect(index) { onIndexChange() }
    // The flag flips as the ad enters or leaves Loading or Retrying, restarting the timer each
    // time.
    NoFillTimeoutHandler(
        adFailed = displayState.value == AdLoadStateLoading || displayState.value == AdLoadStateRetrying,
        displayState = displayState,
        adRef = adRef,
    )
    val description = stringResource(R.string.benefit_complete_description_message)
    val rewardMode = if (rewardEnabled) RewardEnabled(rewardController.value) else RewardDisabled
    val forwardAction = remember(onAction) { ForwardingLambda(10, onAction) }
    BenefitCompleteDialogContent(
        displayState.value,
        title,
        description,
        index,
        weight.value,
        rewardMode,
        forwardAction,
    )
}
