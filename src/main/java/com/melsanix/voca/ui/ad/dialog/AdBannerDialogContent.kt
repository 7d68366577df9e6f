package com.melsanix.voca.ui.ad.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.adbanner.AdLoadingContent
import app.adbanner.CloseAfterDelayCoroutine
import app.ads2.RewardedAdWrapper
import app.mission.dialog.PointAmountText
import bitflags.AdStateLoading
import bitflags.FlagSet2

/**
 * The reward ad dialog's page: it starts loading [admobWrapper]'s ad and shows the loading
 * animation, then the [rewardCashValue] cash while the reward is saved; a failed ad closes the
 * dialog ([CloseAfterDelayCoroutine]). Back does nothing until the ad has left its first state
 * ([effect]).
 */
@Composable
fun DispatchingComposable(
    effect: MutableState<Boolean>,
    activity: AdBannerDialogActivity,
    rewardCashValue: Int,
    admobWrapper: MutableState<RewardedAdWrapper?>,
    adState: MutableState<FlagSet2>,
) {
    val closeState = remember { mutableStateOf(true) }
    val visibilityState = remember { mutableStateOf(true) }
    LaunchedEffect(admobWrapper.value) {
        admobWrapper.value?.startLoad(0)
    }
    LaunchedEffect(adState.value) {
        CloseAfterDelayCoroutine(activity::setResult, activity.intent, activity, adState, closeState, visibilityState).invokeSuspend()
    }
    BackHandler(enabled = !effect.value) {}
    if (!visibilityState.value) return
    if (adState.value == AdStateLoading) PointAmountText(amount = rewardCashValue) else AdLoadingContent()
}
