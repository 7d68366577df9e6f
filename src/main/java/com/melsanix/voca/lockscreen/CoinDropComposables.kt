/*
 * Draws a coin-drop screen: a falling-coin animation above a looping coin-pocket animation the
 * user taps, a burst of jumping coins, and a count label. A tap, allowed only while isVisible is
 * true, plays a coin sound and a tick vibration when the caller's flags, the stored settings and
 * the device all permit them. It then starts the jumping coins and calls onCloseEvent. In demo
 * mode the falling coin plays and its progress is passed to onClick. MoneyBagOpenEntry shows an
 * "open all" label for the first money bag and sends a tap either straight to the view model or
 * through a reward video dialog.
 */
package com.melsanix.voca.lockscreen

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R
import app.prefs.StudySettingsStore
import app.prefs.settingDataStore
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppFonts
import com.melsanix.data.auth.MoneyBag
import kotlinx.coroutines.flow.Flow
import reward.showRewardVideoDialog

@Composable
fun CoinDropScreen(
    coinCount: Int,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    shouldPlaySound: Boolean = false,
    shouldVibrate: Boolean = false,
    isDemo: Boolean = false,
    onCoinDropResult: (LayoutCoordinates) -> Unit = {},
    onClick: (Float) -> Unit = {},
    onCloseEvent: () -> Unit = {}
) {
    val context = LocalContext.current
    val isInspection = LocalInspectionMode.current
    // System services are looked up once per context and skipped in previews
    val audioManager = remember(context) {
        mutableStateOf(
            if (!isInspection) {
                // runCatching turns any failure to get the service into null, and every later use
                // goes through ?., so sound is then skipped.
                runCatching { ContextCompat.getSystemService(context, AudioManager::class.java) }.getOrNull()
            } else {
                null
            }
        )
    }
    val vibrator = remember(context) {
        mutableStateOf(
            if (!isInspection) {
                runCatching { ContextCompat.getSystemService(context, Vibrator::class.java) }.getOrNull()
            } else {
                null
            }
        )
    }
    val mediaPlayer = remember(context) {
        // MediaPlayer.create returns null when the sound cannot be prepared; the tap handler's
        // ?.start() then does nothing.
        mutableStateOf(if (isInspection) null else MediaPlayer.create(context, R.raw.coin))
    }
    // Releasing on dispose frees the native player. Clearing the state afterwards means a late tap
    // finds null instead of a released player.
    DisposableEffect(mediaPlayer) {
        onDispose {
            mediaPlayer.value?.release()
            mediaPlayer.value = null
        }
    }
    // Observe setting values
    val settingsStore = StudySettingsStore(context.settingDataStore)
    val soundEnabledState = settingsStore.soundSettingFlow.collectAsStateWithLifecycle(true)
    val vibrateEnabledState = settingsStore.vibrateSettingFlow.collectAsStateWithLifecycle(true)
    val coinPocketAnimation = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.coin_pocket))
    val fallingCoinAnimation = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.falling_coin))
    // The animation runs only while isDemo is true; restartOnPlay starts it from the beginning
    // each time isDemo turns true again.
    val fallingCoinProgress = animateLottieCompositionAsState(
        composition = fallingCoinAnimation.value,
        isPlaying = isDemo,
        restartOnPlay = true,
        reverseOnRepeat = false,
    )
    // Set true on a tap and never reset here, so the jumping coins keep their playing state
    // afterwards.
    val showCoinDrop = remember { mutableStateOf(false) }
    // Starts at 1, so two jumping coins are drawn before any tap; each tap replaces it with the
    // coinCount of that moment.
    val coinDummyCount = remember { mutableStateOf(1) }

    val animationProgress = fallingCoinProgress.value
    // Keyed on progress, so in demo mode onClick runs again for each new progress value between 0
    // and 1.
    LaunchedEffect(animationProgress, isDemo) {
        if (isDemo) {
            onClick(fallingCoinProgress.value)
        }
    }

    Box(modifier = modifier) {
        LottieAnimation(
            composition = fallingCoinAnimation.value,
            progress = { fallingCoinProgress.value },
            modifier = Modifier
                .padding(bottom = 20.dp)
                .height(300.dp)
        )
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            LottieAnimation(
                composition = coinPocketAnimation.value,
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned { onCoinDropResult(it) }
                    .composed {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = isVisible
                        ) {
                            // The != false test also lets a null setting count as enabled. Silent
                            // or vibrate ringer modes, or a missing AudioManager, skip the sound.
                            if (shouldPlaySound && soundEnabledState.value != false &&
                                audioManager.value?.ringerMode == AudioManager.RINGER_MODE_NORMAL
                            ) {
                                mediaPlayer.value?.start()
                            }
                            if (shouldVibrate && vibrateEnabledState.value != false &&
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ) {
                                vibrator.value?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
                            }
                            // For example, coinCount 3 at the tap makes JumpingCoinAnimation draw
                            // four animations.
                            coinDummyCount.value = coinCount
                            showCoinDrop.value = true
                            onCloseEvent()
                        }
                    },
                iterations = LottieConstants.IterateForever
            )
            JumpingCoinAnimation(
                modifier = Modifier
                    .padding(bottom = 70.dp)
                    .size(120.dp)
                    .align(Alignment.Center),
                count = coinDummyCount.value,
                isPlaying = showCoinDrop.value
            )
            // Shows the live coinCount, which can differ from the count captured at the last tap.
            CountText(
                coinCount,
                16,
                modifier = Modifier
                    .padding(end = 4.dp, bottom = 6.dp)
                    .widthIn(min = 32.dp)
                    .height(32.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}

/**
 * Plays a jumping-coin animation once at 1.5x speed. Every copy gets the same modifier, so all
 * copies sit on the same spot.
 */
@Composable
fun JumpingCoinAnimation(
    modifier: Modifier,
    count: Int,
    isPlaying: Boolean
) {
    val coinPocketAnimation = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.jumping_coin))
    // Draws count + 1 stacked animations; nothing for a negative count
    for (index in 0..count) {
        LottieAnimation(
            composition = coinPocketAnimation.value,
            modifier = modifier,
            isPlaying = isPlaying,
            speed = 1.5f,
            iterations = 1
        )
    }
}

/**
 * The first money bag opened whole: a welcome bag (or any bag while ads may not show) at a tap
 * ([LockscreenViewModel.openMoneyBag]); any other through the money bag's reward video, whose
 * reward opens it ([LockscreenViewModel.openMoneyBagWithAd]) once the dialog closes.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MoneyBagOpenEntry(viewModel: LockscreenViewModel, modifier: Modifier = Modifier) {
    // Both sources are cast to typed flows and start as null until their first value arrives.
    val bags = (viewModel.moneyBagsSource as Flow<List<MoneyBag>?>).collectAsStateWithLifecycle(null)
    val bagAdVisible = (viewModel.moneyBagAdVisible as Flow<Any?>).collectAsStateWithLifecycle(null)
    val adVisible = viewModel.adVisibleFlow.collectAsStateWithLifecycle()
    val showVideo = remember { mutableStateOf(false) }
    // With no bag, or a first bag without cash, nothing is drawn.
    val cash = bags.value?.firstOrNull()?.cash ?: return
    // Shown once the bag's ad rule has been read too, so a tap never goes the wrong way.
    val bagAd = bagAdVisible.value as? Boolean ?: return
    Text(
        text = stringResource(R.string.money_bag_open_all, cash),
        color = Color.White,
        style = AppFonts.typography.body1Bold,
        modifier = modifier.clickable(enabled = !showVideo.value) {
            // The ad path needs both the bag's rule and the global ad flag; otherwise bag 0 is
            // opened directly with an empty callback.
            if (bagAd && adVisible.value) showVideo.value = true else viewModel.openMoneyBag(0) {}
        }
    )
    if (showVideo.value) {
        // The dialog stays in composition until onMission clears showVideo, which also enables the
        // label again.
        showRewardVideoDialog(rewardMoney = cash, onClick = { viewModel.openMoneyBagWithAd(0) {} }, onMission = { showVideo.value = false })
    }
}
