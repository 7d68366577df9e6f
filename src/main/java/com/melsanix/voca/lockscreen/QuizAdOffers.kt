package com.melsanix.voca.lockscreen

import adstate.AdFlags
import ads.ui.AdDialog
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads4.AdsUtils
import app.reminder.ReminderHelper.quizCountOrDefault
import app.toast.ToastHelper
import bitflags.AdLoadStateIdle
import com.melsanix.voca.R
import jalbeno.InterstitialAdListener
import jalbeno.LastChanceQuizUi

/** The quiz's interstitial ad units (placeholders, as the code's other ad unit keys). */
const val LAST_CHANCE_AD_UNIT_KEY = "YOUR_INTERSTITIAL_AD_UNIT_ID"
const val DOUBLE_POINT_AD_UNIT_KEY = "YOUR_DOUBLE_POINT_INTERSTITIAL_AD_UNIT_ID"

/**
 * Today's quiz's ads: in the last-chance phase, the button whose interstitial gives the quiz one
 * more answer; while the quiz offers its cash twice (a 2x value or status) and its ad was not
 * watched, the double-point button (AdDialog), whose shown ad requests the quiz's bonus.
 */
@Composable
internal fun QuizAdOffers(viewModel: LockscreenViewModel) {
    val phase by viewModel.quizPhase.collectAsStateWithLifecycle()
    val quiz by viewModel.quizState.collectAsStateWithLifecycle()
    val offersDouble by viewModel.isAdShownState.collectAsStateWithLifecycle()
    val doubleWatched by viewModel.doublePointAdVisible.collectAsStateWithLifecycle()
    val current = quiz ?: return
    if (phase == QuizPhase.LastQuizAnswerChance) {
        LastChanceAd(viewModel)
    }
    if (offersDouble && doubleWatched == false) {
        val context = LocalContext.current
        val wrapper = remember(current.quiz_daily_queue_log_idx) {
            AdsUtils.getInterstitial(context, DOUBLE_POINT_AD_UNIT_KEY, "double point")
        }
        Row(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            AdDialog(
                modifier = Modifier.height(40.dp),
                wrapper = wrapper,
                styleId = current.quizCountOrDefault() ?: 0,
                placement = "double point",
                // Offered with its coin: the ad loads on the tap (its spinner shows only then).
                state = AdLoadStateIdle,
                // The ad counts once it shows: the quiz's bonus goes to the server (worker).
                onDisplayed = { LockscreenActionLambda(viewModel, 9)() }
            )
        }
    }
}

/** The last chance's button: its interstitial loads, shows, and once on screen lets the quiz take one more answer. */
@Composable
private fun LastChanceAd(viewModel: LockscreenViewModel) {
    val context = LocalContext.current
    val wrapper = remember { AdsUtils.getInterstitial(context, LAST_CHANCE_AD_UNIT_KEY, "quiz chance") }
    val isLoaded = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    LaunchedEffect(isLoaded.value) {
        if (isLoaded.value) {
            isLoading.value = false
            AdFlags.interstitialPending = true
            wrapper?.show("quiz chance")
        }
    }
    Row(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
        LastChanceQuizUi.TryAgainAnswerButton(this, 0, isLoading.value) {
            val ad = wrapper ?: return@TryAgainAnswerButton
            isLoading.value = true
            ad.setAdListener(InterstitialAdListener(
                isLoaded,
                { LockscreenActionLambda(viewModel, 4)() },
                {
                    isLoading.value = false
                    ToastHelper().showToastFromResource(context, R.string.ad_network_load_fail_message)
                }
            ))
            ad.startLoad(0)
        }
    }
}
