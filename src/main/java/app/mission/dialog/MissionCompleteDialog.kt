/*
 * Builds the mission-complete dialog from DataStore-backed preferences and a stored ad state. It
 * picks a weighted reward count and creates an interstitial or a rewarded ad depending on the
 * stored ad type. AdStateBinder links that ad to the stored state. Titles, points, reward count
 * and ad state go to MissionSuccessMessage, whose ad slot comes from AdContentLambda. Effects
 * reset the stored state after a show or a display failure. When the ad wrapper changes or the
 * dialog leaves composition, they report the reward count if a dismissal was flagged.
 */
package app.mission.dialog

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.helpers.getRewardedAd
import com.melsanix.voca.R
import app.ads2.AdWrapper
import app.reward.RewardWeight as Pair2
import app.ads4.AdsUtils
import app.prefs.adDialogDataStore
import app.prefs.adStateConfigDataStore
import app.prefs.AdStateConfigRepository
import app.prefs.AppPreferences
import app.prefs.defaultMissionRewardWeightRange
import app.reminder.ReminderHelper
import bitflags.AdDisplayFailed
import bitflags.AdLoadStateIdle
import bitflags.AdLoadStateShown
import bitflags.FlagSet2

@Composable
fun MissionCompleteDialog(
    missionType: Int = 1,
    points: Int = 0,
    onSelected: (Int) -> Unit = {},
    onComplete: () -> Unit = {},
    onError: (Int) -> Unit = {}
) {
    val context: Context = LocalContext.current
    val appPreferences = AppPreferences(
        context.adDialogDataStore
    )
    val adStateRepository = AdStateConfigRepository(
        context.adStateConfigDataStore
    )
    val rewardWeights = appPreferences.flowOf("missionRewardWeightRange")
        .collectAsStateWithLifecycle(defaultMissionRewardWeightRange()).value
    // Weighted pick of the reward count; falls back to 3 when nothing can be picked.
    val stateInt: MutableState<Int> = remember(rewardWeights) {
        mutableStateOf(
            rewardWeights?.let { weightList ->
                val weightPairs = weightList.map { (reward, weight) ->
                    Pair2(reward.toString(), weight)
                }
                // The picker works on string names, so rewards are turned into strings and parsed
                // back; a pick that does not parse as an Int also ends at 3.
                ReminderHelper.pickWeightedName(ArrayList(weightPairs)).toIntOrNull()
            } ?: 3)
    }
    // Idle is both the repository default and the initial collected value; saveAdState writes
    // under the same key, so reads and writes stay in step.
    val adState: State<FlagSet2> = adStateRepository
        .getAdStateConfigFlow("mission_complete_dialog_ad_state_config", AdLoadStateIdle)
        .collectAsState(AdLoadStateIdle)
    val saveAdState: (FlagSet2) -> Unit = { newState ->
        adStateRepository.saveAdStateConfig("mission_complete_dialog_ad_state_config", newState)
    }
    val dismissState = remember {
        mutableStateOf(false)
    }

    val stateString: MutableState<String?> = remember(missionType) {
        mutableStateOf(
            if (missionType == 4) {
                "m_quiz1"
            } else {
                if (missionType == 3) {
                    "m_quiz5"
                } else {
                    if (missionType == 1) {
                        "m_word10"
                    } else {
                        if (missionType == 2) {
                            "m_listen10"
                        } else {
                            null
                        }
                    }

                }
            }
        )
    }

    // Until the preference emits, adType is "inter", so the first composition may create an
    // interstitial that is replaced once a stored "rv"-type value arrives, because the remember
    // below is keyed on adType.
    val adType = appPreferences.adTypeFlow.collectAsStateWithLifecycle("inter").value
    val intAdWrapper: MutableState<AdWrapper?> = remember(context, adType) {
        mutableStateOf(
            if (adType == "inter") AdsUtils.getInterstitial(
                context,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                "mission"
            ) else getRewardedAd(context, "YOUR_REWARDED_AD_UNIT_ID", "mission")
        )
    }

    val otherDisplayAd = intAdWrapper.value
    // A new ad wrapper gets a new binder; the binder reads adState lazily through the lambda and
    // writes back through saveAdState and the dismiss flag.
    val stateBool: MutableState<AdInterface> = remember(otherDisplayAd) {
        mutableStateOf(
            AdStateBinder(
                intAdWrapper.value,
                { adState.value },
                { newState -> saveAdState(newState) },
                { dismissed -> dismissState.value = dismissed }
            ))
    }

    LaunchedEffect(stateInt.value) {
        stateInt.value
    }
    // onComplete runs on first composition and again whenever points changes.
    LaunchedEffect(points) {
        onComplete()
    }
    // Once the ad has been shown or failed to show, the stored state is reset.
    LaunchedEffect(adState.value == AdLoadStateShown || adState.value == AdDisplayFailed) {
        // The key is a boolean, so the effect also restarts when the state leaves the shown or
        // failed set; this check keeps that restart from saving Idle.
        if (adState.value == AdLoadStateShown || adState.value == AdDisplayFailed) {
            saveAdState(AdLoadStateIdle)
        }
    }
    // Runs when the wrapper changes or the dialog leaves composition; onSelected gets the reward
    // count only if the binder reported a dismissal.
    DisposableEffect(intAdWrapper.value) {
        onDispose {
            if (dismissState.value) {
                onSelected(stateInt.value)
            }
        }
    }

    val stateFlagSet2: FlagSet2 = adState.value

    // Types 1 and 2 each get their own label; every other type, including 3 and 4, shares the
    // third.
    val localStringMissionSuccessTittleMsg = stringResource(
        R.string.mission_complete_dialog_mission_success_tittle_msg,
        if (missionType == 1) "10개 보기 미션" else if (missionType == 2) "연속재생 미션" else "퀴즈 풀기 미션"
    )
    val localStringHabitMissionCompleteDialogTitleDec =
        stringResource(R.string.habit_mission_complete_dialog_title_dec)
    val intPointValue: Int = points
    val stateInt2: Int = stateInt.value
    // Reuses the same adType test as ad creation, so AdContentLambda's "inter" label matches the
    // kind of ad that was created.
    val adInterfaceWrapper: AdNetwork =
        if (adType == "inter") AdInterfaceWrapper(stateBool.value) else AdInterfaceForwarder(
            stateBool.value
        )
    // The factory hands onError to AdContentLambda as its onSelected, so that class's 0 reaches
    // onError, not this dialog's onSelected.
    MissionSuccessMessage(
        stateFlagSet2,
        localStringMissionSuccessTittleMsg,
        localStringHabitMissionCompleteDialogTitleDec,
        intPointValue,
        stateInt2,
        adInterfaceWrapper,
        { scope: ColumnScope, adNetwork: AdNetwork, adLoadState: FlagSet2, missionPoints: Int ->
            AdContentLambda(scope, adNetwork, adLoadState, missionPoints, onError, context, stateInt)
        }
    )
}
