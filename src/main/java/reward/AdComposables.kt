/*
 * Builds the Compose UI for a dialog that shows a quote and offers an ad in exchange for reward
 * points. showRewardVideoDialog is the entry point: it reads the ad type and count from
 * preferences, reads and writes the ad load state through a stored flow, builds an interstitial or
 * rewarded ad, and wraps it in an AdStateBinder and a network component. It then hosts
 * showAdNetworkContent inside a Dialog, stacking the quote card over an offer row whose buttons
 * feed back into its callbacks. The FlagSet2 load state picks the status indicator and message,
 * and a remembered isRewarded flag decides whether the reward is paid when the dialog leaves
 * composition.
 */
package reward

import android.util.Log
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.mission.dialog.AdOfferContent
import app.mission.dialog.AdStateBinder
import com.melsanix.voca.R

import bitflags.AdDisplayFailed
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateIdle
import bitflags.AdLoadStateNone
import bitflags.AdLoadStateShown
import bitflags.FlagSet2
import app.ads4.AdsUtils.getInterstitial as createInterstitialAd
import app.prefs.AppPreferences as AdConfigRepository
import app.prefs.AdStateConfigRepository as AdStateRepository
import app.prefs.adDialogDataStore as adConfigDataStore
import app.prefs.adStateConfigDataStore as adStateDataStore
import seltalor.Famous
import seltalor.Quotes
import locals.LocalAdDialogState as LocalSharedState
import app.mission.dialog.AdInterface
import app.mission.dialog.AdNetwork as AdNetworkComponent
import app.mission.dialog.AdNetwork.None as EmptyAdComponent
import app.mission.dialog.AdInterfaceWrapper as InterstitialAdComponent
import app.mission.dialog.AdInterfaceForwarder as RewardAdComponent
import app.theme.AppFonts as AppTheme
import app.theme.ColorPalette
import app.helpers.getRewardedAd as createRewardedAd
import util.nonScaledSp

import java.util.Random

/**
 * Shows the date line, a personalised heading and the quote text with its meaning and source. A
 * null dateText falls back to an empty string and a null dearName to the default name, so the card
 * always has text to lay out.
 */
@Composable
fun showSupporterCard(
    modifier: Modifier = Modifier,
    dateText: String? = "10/3 화요일",
    dearName: String? = "말랑단어",
    famousContent: Famous = Quotes.list[0]
){
    Column (
        modifier = modifier
            .fillMaxWidth(),
    ){
        Text(
            text = dateText ?: "",
            style = TextStyle(
                color = Color.White,
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(500)
            )
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = "${dearName ?: "말랑단어"}" + "님을\n위한 말랑의 응원",
            style = TextStyle(
                color = Color.White,
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(700),
                lineHeight = 20.nonScaledSp
            )
        )
        // Only the quote body scrolls, so a long quote stays inside the height the caller gives
        // this card (showAdNetworkContent gives it weight(1f)). The 42dp bottom padding keeps the
        // last line clear of whatever sits below.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = 42.dp)
        ) {
            Text(
                text = famousContent.content,
                modifier = Modifier.padding(top = 22.dp),
                style = TextStyle(
                    color = ColorPalette.Tone09,
                    fontWeight = FontWeight(700),
                    fontSize = 18.nonScaledSp,
                    lineHeight = 24.nonScaledSp
                )
            )
            // Meaning and sources are joined with a single space into one paragraph, not placed in
            // two Text elements.
            Text(
                text = "${famousContent.meaning} ${famousContent.sources}",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                style = TextStyle(
                    color = Color.White,
                    fontWeight = FontWeight(500),
                    fontSize = 14.nonScaledSp,
                    lineHeight = 18.nonScaledSp
                )
            )
        }
    }
}

/**
 * Fixed 50dp tall button with a faint white fill; its width comes from the label plus 10dp padding
 * on each side unless the caller's modifier sets it.
 */
@Composable
fun showSkipButton(
    modifier: Modifier = Modifier,
    onSkipClick: () -> Unit
) {
    Box(
        modifier = modifier
            .height(50.dp)
            .background(
                color = Color.White.copy(alpha = 0.04f),
                RoundedCornerShape(
                    10.dp
                )
            )
            .padding(horizontal = 10.dp)
            .clickable {
                onSkipClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.reward_dialog_skip_message),
            style = AppTheme.typography.buttonTitleBold.copy(color = Color.White)
        )
    }
}


/**
 * Ad button whose leading indicator and message follow adLoadState. Idle shows a pulsing coin, a
 * state that compareBits ranks below Idle shows a spinner, and any other state shows no indicator.
 * Failed replaces the reward message with a retry-later note. The whole box calls onSkipClick when
 * tapped, whatever the state.
 */
@Composable
fun showAdLoadStatus(
    modifier: Modifier= Modifier,
    adName : String = "inter",
    onSkipClick: () -> Unit,
    adLoadState: FlagSet2,
    reward: Int
){
    Box(

        modifier = modifier
            .height(
                50.dp
            )
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        Color.White.copy(
                            alpha = 0.16f
                        ),
                        Color(0xFF999999).copy(
                            alpha = 0.16f
                        )
                    )
                ),
                RoundedCornerShape(
                    10.dp
                )
            )
            .padding(horizontal = 10.dp)
            // click without a ripple indication
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onSkipClick
                )
            },
        contentAlignment = Alignment.Center,

        ){
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Exact equality is checked first, so Idle itself never reaches the compareBits branch
            // below.
            if (adLoadState == AdLoadStateIdle) {
                Box {
                    val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")
                    // Scale runs 0.9 to 1.1 over 800ms and then reverses, so one full pulse takes
                    // 1.6s and the coin swings 10% either side of its size.
                    val scale by infiniteTransition.animateFloat(
                        initialValue = 0.9f,
                        targetValue = 1.1f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(800),
                            repeatMode = RepeatMode.Reverse
                        ),
                        label = "scale"
                    )
                    Box(
                        modifier = Modifier.graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(
                                    24.dp
                                )
                        ) {
                            // A half-transparent shadow is drawn under the coin at the same 24dp
                            // size, giving a soft drop shadow that scales with the coin.
                            Image(
                                painter = painterResource(id = R.drawable.coin_shadow),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .graphicsLayer { alpha = 0.5f }
                            )

                            Image(
                                painter = painterResource(id = R.drawable.coin),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
            else if(adLoadState.compareBits(AdLoadStateIdle) < 0){
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 3.dp,
                    trackColor = Color.Transparent
                )
                Spacer(modifier = Modifier.width(10.dp))
            }

            if (adLoadState == AdLoadStateFailed){
                Text(
                    text = stringResource(R.string.ad_mediation_load_fail_retry_next_time),
                    style = AppTheme.typography.caption1Regular.copy(color = Color.White.copy(alpha = 0.6f))
                )
            }
            else{
                // adName "inter" selects the interstitial wording; any other name uses the
                // rewarded wording. Both strings take the reward amount as their format argument.
                Text(
                    text =
                    if (adName == "inter") stringResource(R.string.ad_mediation_interstitial_reward_point_message, reward)
                    else stringResource(R.string.ad_mediation_reward_point_message, reward),
                    style = AppTheme.typography.caption1Regular.copy(color = Color.White)
                )
            }
        }
    }
}

/**
 * Lays out the bonus heading above a row of skip button and ad button. onSkipClick goes to the
 * skip button, while onClick is passed into showAdLoadStatus as its tap handler, so tapping the
 * status box starts the ad action.
 */
@Composable
fun showMissionCompleteContent(
    modifier: Modifier= Modifier,
    adName: String = "inter",
    adLoadState: FlagSet2 = AdLoadStateNone,
    rewardMoney: Int = 10,
    onClick: ()-> Unit = {},
    onSkipClick: () -> Unit = {}
){
    Column(
        modifier = modifier
            .background(Color.White.copy(alpha = 0.1f))
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp)
    ){
        Row(
            modifier = Modifier.padding(bottom = 10.dp)
        ) {
            Text(
                text = stringResource(
                    R.string.mission_complete_dialog_money_bonus_cash_text1
                ),
                style = AppTheme.typography.subtitle1Bold.copy(color = Color.White),
            )
            Spacer(
                modifier = Modifier.width(4.dp)
            )
            // The heading's second half depends on adName in the same way as the status message:
            // "inter" picks text3 and any other name picks text2.
            Text(
                text =
                if (adName == "inter") stringResource(
                    R.string.mission_complete_dialog_money_bonus_cash_text3
                ) else stringResource(
                    R.string.mission_complete_dialog_money_bonus_cash_text2
                ),
                style = AppTheme.typography.subtitle1Regular.copy(color = Color.White),
            )
        }
        Row {
            showSkipButton(Modifier, onSkipClick)
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) lets the status button take all width left after the skip button and the
            // 10dp gap.
            showAdLoadStatus(
                modifier = Modifier.weight(1f),
                adName = adName,
                onSkipClick = onClick,
                adLoadState = adLoadState,
                reward = rewardMoney
            )
        }
    }
}

/**
 * Completion screen: reward title with the amount, a description, a one-shot Lottie animation in
 * the remaining space, and a right-aligned OK label that calls onClick.
 */
@Composable
fun showMissionCompleteDialog(
    modifier: Modifier= Modifier,
    rewardMoney: Int = 10,
    onClick: ()-> Unit = {}


){
    // The composition loads asynchronously from the raw resource; until it arrives,
    // LottieAnimation draws nothing in its 190dp slot.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.mission_complete_motion_3mb)
    )
    Column (modifier = modifier
        .fillMaxWidth()
        .padding(
            20.dp
        )){
        Text(
            text = stringResource(
                R.string.ad_mediation_reward_point_complete_title,
                rewardMoney
            ),
            style = AppTheme.typography.titleBold.copy(color = ColorPalette.Tone09)
        )
        Text(
            text = stringResource(R.string.ad_mediation_reward_point_complete_description),
            style = AppTheme.typography.body1Regular.copy(color = Color.White)
        )
        Box(modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterHorizontally)){
            // iterations = 1 with isPlaying = true plays the animation once and leaves it on its
            // last frame.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .size(190.dp)
                    .align(Alignment.Center),
                isPlaying = true,
                speed = 1f,
                iterations = 1
            )
        }
        Text(
            text = stringResource(R.string.mission_reward_complete_ok_message),
            modifier = Modifier
                .align(Alignment.End)
                // click without a ripple indication
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                },
            style = AppTheme.typography.body1Regular.copy(color = Color.White)
        )
    }
}

/**
 * Owns the ad lifecycle for the dialog. The load state is read from the stored flow and written
 * back through saveAdState, so every change goes through the repository and returns as a new
 * emission. When the composable is disposed after a reward was earned, onClick receives
 * rewardMoney.
 */
@Composable
fun showRewardVideoDialog(
    adLoadFlag: Boolean = true,
    rewardMoney: Int = 10,
    isCancelAble : Boolean=true,
    onClick : (Int)->Unit={},
    onMission : ()->Unit={}

){
    val context = LocalContext.current
    val sharedState = LocalSharedState.current
    val adConfigRepository = AdConfigRepository(context.adConfigDataStore)
    val adStateRepository = AdStateRepository(context.adStateDataStore)
    // Initial values are used until the preferences flow emits: a count of 20 and type "inter", so
    // the first composition always builds the interstitial branch.
    val adCount by adConfigRepository.adCountFlow.collectAsStateWithLifecycle(initialValue = 20)
    val adType by adConfigRepository.adTypeFlow.collectAsStateWithLifecycle(initialValue = "inter")
    val famousContent = remember {
        // The quote is picked once per composition lifetime and survives recompositions.
        // Quotes.list must be non-empty, because Random.nextInt(0) throws.
        mutableStateOf(Quotes.list[Random().nextInt(Quotes.list.size)])
    }
    // Both the read and the write use the same key, so saveAdState feeds straight back into
    // adLoadState through this flow.
    val adLoadState by adStateRepository
        .getAdStateConfigFlow("reward_video_dialog_ad_state_config", AdLoadStateIdle)
        .collectAsState(initial = AdLoadStateIdle)
    val saveAdState: (FlagSet2) -> Unit = { state ->
        adStateRepository.saveAdStateConfig("reward_video_dialog_ad_state_config", state)
    }
    var isRewarded by remember { mutableStateOf(false) }

    // interstitial ad when the configured type is "inter", rewarded ad otherwise
    val ad by remember(context, adType) {
        mutableStateOf(
            if (adType == "inter") createInterstitialAd(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", "moneyBag")
            else createRewardedAd(context, "YOUR_REWARDED_AD_UNIT_ID", "moneyBag")
        )
    }
    // The binder gets a getter for the current load state, a setter that persists it, a callback
    // that marks the reward as earned, and a close callback. The getter lambda reads the delegated
    // state at call time, so it sees the latest value, not the one at construction.
    val adInterface by remember(ad) {
        mutableStateOf(
            AdStateBinder(
                ad,
                { adLoadState },
                { saveAdState(it) },
                { isRewarded = true },
                // A rewarded ad, once closed, closes the dialog too, whose closing pays the reward (below).
                { if (isRewarded) onMission() }
            )
        )
    }
    // Keyed on ad rather than adType; adType is read at build time, which matches because ad
    // itself changes whenever adType does.
    val adComponent by remember(context, ad) {
        mutableStateOf<AdNetworkComponent>(
            if (adType == "inter") {
                adCountKey(adCount)
                InterstitialAdComponent(adInterface)
            } else {
                adCountKey(adCount)
                RewardAdComponent(adInterface)
            }
        )
    }

    LaunchedEffect(rewardMoney) {
        Log.d("RewardVideoDialog", "rewardMoney=$rewardMoney, isCancelAble=$isCancelAble")
    }
    // The key is the boolean condition, so the effect restarts only when it flips. For example,
    // Shown turns the key true, Idle is saved, the flow emits Idle, and the key turns false. The
    // effect then reruns with a false check and does nothing, leaving Idle as the resting state.
    LaunchedEffect(adLoadState == AdDisplayFailed || adLoadState == AdLoadStateShown) {
        if (adLoadState == AdDisplayFailed || adLoadState == AdLoadStateShown) {
            saveAdState(AdLoadStateIdle)
        }
    }
    // onDispose runs when the dialog leaves composition or when adComponent is replaced. The
    // reward is paid only if isRewarded was set by the binder before then.
    DisposableEffect(adComponent) {
        onDispose {
            if (isRewarded) {
                onClick(rewardMoney)
            }
        }
    }

    // Back press and outside taps are allowed only when adLoadFlag is true.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = adLoadFlag,
            dismissOnClickOutside = adLoadFlag
        )
    ) {
        // onMission is passed as onResume, so the skip button in the offer row triggers the same
        // callback the binder uses after a rewarded ad closes.
        showAdNetworkContent(
            componentAd = adComponent,
            famousContent = famousContent.value,
            adLoadState = adLoadState,
            rewardMoney = rewardMoney,
            onResume = onMission
        )
    }
}

/**
 * Stacks the quote card, which takes all spare height, above the ad offer. componentAd is cast to
 * AdInterface, so the component passed in must implement it.
 */
@Composable
fun showAdNetworkContent(
    componentAd: AdNetworkComponent = EmptyAdComponent,
    dateText: String = "10/3 화요일",
    dearName: String = "말랑단어",
    famousContent: Famous = Quotes.list[0],
    adLoadState: FlagSet2 = AdLoadStateNone,
    onClick: (Int)->Unit={},
    rewardMoney: Int = 10,
    onDismiss: ()->Unit={},
    onResume: ()->Unit={}
){
    val context = LocalContext.current
    val sharedState = LocalSharedState.current
    Column {
        showSupporterCard(
            modifier = Modifier
                .padding(
                    20.dp
                )
                .weight(1f),
            dateText,
            dearName,
            famousContent,

            )

        // AdOfferContent supplies the ad to the slot. The status button's tap calls that ad's
        // load, and the skip button calls onResume.
        AdOfferContent(adLoadState, componentAd as AdInterface) { _, ad ->
            showMissionCompleteContent(
                onClick = ad::load,
                adLoadState = adLoadState,
                rewardMoney = rewardMoney,
                onSkipClick = onResume
            )
        }
    }
}

/**
 * Builds a count label by wrapping the number, for example 20 gives "b_20th" and 1 gives "b_1th",
 * with no ordinal-suffix handling.
 */
fun adCountKey(count: Int): String {
    return "b_${count}th"
}
