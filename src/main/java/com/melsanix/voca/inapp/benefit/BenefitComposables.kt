/*
 * Compose UI for the benefit screen: a cash header above a list of reward cards, plus the dialogs
 * that the page's view model and incoming links bring up. BenefitPage reads the user's stored
 * profile from the user-info data store, and the benefit config, loading flags and events from
 * BenefitViewModel. It copies each config field it needs into local state and passes all of it to
 * BenefitListContent as the list's content. Link handling runs in effects: benefitInitCoroutine
 * reacts to the config and a stored benefit route, and each new view-model event goes to
 * BenefitNavigationEffect and is then re-emitted as handled. Both BenefitCard overloads end in the
 * same row layout.
 */
package com.melsanix.voca.inapp.benefit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.mission.dialog.RewardDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.R
import app.login.ui.TopBarWithBack
import app.theme.AppFonts.typography as AppTypography
import app.theme.ColorPalette.Tone01
import app.theme.ColorPalette.Tone02
import app.theme.ColorPalette.Tone04
import app.theme.ColorPalette.Tone05
import app.theme.ColorPalette.Tone06
import util.CashFormatter.decimalFormat as cashFormat
import app.prefs.RouteRepository
import app.prefs.UserRepository as UserPreferenceRepository
import app.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import app.prefs.routeDataStore
import app.prefs.userInfoDataStore
import app.adbanner.LoadingDialog
import app.adbanner.FortuneStarLoadingDialog
import kotlinx.coroutines.flow.map
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Draws one card row: a 56dp round icon, then the title over the description, then a pill-shaped
 * button, with the row kept at least 32dp high and inset 20dp on each side.
 */
@Composable
fun BenefitCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    imageResId: Int,
    title: String,
    description: String,
    buttonText: String,
    // Shown on the button instead of buttonText while the card is disabled.
    subtitle: String = buttonText,
    firebaseEvent: String,
    onClick: () -> Unit,
) {
    // Read here so the click handler below can get the analytics instance from it.
    val context = LocalContext.current
    Row(
        modifier = (
            modifier
                .fillMaxWidth()
                .sizeIn(minHeight = 32.dp)
                .padding(horizontal = 20.dp)
        ).clickable {
            // Logged before the enabled check, so a tap on a disabled card is still recorded even
            // though onClick does not run.
            FirebaseAnalytics.getInstance(context).logEvent(firebaseEvent, null)
            if (enabled) {
                onClick()
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is drawn at the same 56dp as its circle, so the tinted backdrop shows only
        // where the image is transparent.
        Box(
            modifier = Modifier
                .padding(end = 10.dp)
                .size(56.dp)
                .background(Color(0xFF5FED5F).copy(alpha = 0.2f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(painterResource(imageResId), null, Modifier.size(56.dp))
        }
        // weight(1f) gives the text column all the width left after the icon and the button, so a
        // long title wraps instead of pushing the button off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp)
        ) {
            Text(
                text = title,
                color = Color.Black,
                style = AppTypography.body1Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                color = Tone04,
                style = AppTypography.body2Regular
            )
        }
        // The button is at least 80dp wide and grows with its label; when disabled it fades to a
        // 10% black background with black text in place of white on black.
        Box(
            modifier = Modifier
                .widthIn(min = 80.dp)
                .height(32.dp)
                .background(
                    color = if (enabled) Color.Black else Color.Black.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(40.dp)
                ), contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (enabled) buttonText else subtitle,
                color = if (enabled) Color.White else Color.Black,
                style = AppTypography.caption1Bold,
            )
        }
    }
}

/**
 * Builds the whole benefit screen; with a null controller, neither the system back press nor the
 * top bar's back button leaves the screen.
 */
@Composable
fun BenefitPage(
    controller: NavController? = null,
    viewModel: BenefitViewModel = hiltViewModel()
) {
    // Used for the data stores, the analytics calls inside the cards and the link effects below.
    val context = LocalContext.current
    // Wraps the user-info data store; each profile flow below is collected from it with an initial
    // value, so the first frame shows those defaults.
    val userPreferenceRepository = UserPreferenceRepository(context.userInfoDataStore)
    // Initial values apply until the data store first emits, so the nickname reads empty and cash
    // as 0 at first.
    val userNickname = userPreferenceRepository.nicknameFlow.collectAsStateWithLifecycle(initialValue = "")
    val userCash = userPreferenceRepository.cashFlow.collectAsStateWithLifecycle(initialValue = 0)
    val uiEvent = viewModel.event.collectAsStateWithLifecycle()
    val benefitConfig = viewModel.state.collectAsStateWithLifecycle()
    // Re-created whenever the config changes; a missing config or a missing friend_invite_cash
    // falls back to 1000 before formatting, so the invite reward reads as 1000 in cashFormat's
    // form until a config arrives.
    val rewardAmountText = remember(benefitConfig.value) {
        mutableStateOf(cashFormat.format(benefitConfig.value?.friend_invite_cash ?: 1000))
    }
    val isLoading = viewModel.isLoading.collectAsStateWithLifecycle()
    // Plain remember: this and rewardResult are lost when the activity is
    // recreated.
    val openedPlatform = remember { mutableStateOf<String?>(null) }
    // Filled by the navigation effect when a link claims a reward, and cleared again when the
    // reward dialog is dismissed.
    val rewardResult = remember { mutableStateOf<RewardInfo?>(null) }
    // Each flag is keyed on its own config field, so a new config value resets the local state.
    // Until a config is loaded the loading dialog promises no cash: the Coupang reward is unavailable.
    val isDseAvailable = remember(benefitConfig.value?.coupang_available) {
        mutableStateOf(benefitConfig.value?.coupang_available ?: false)
    }
    // One ToastHelper is kept across recompositions and handed to the navigation effect.
    val toastHolder = remember { mutableStateOf(ToastHelper()) }
    // What the cards read: the stored birth date and gender (a user without them gets the fortune
    // form), the sign-in type and token (the roulette), and the config's offers.
    val horoscopeEligible = viewModel.isHoroscopeEligible.collectAsStateWithLifecycle()
    val birthDate = userPreferenceRepository.birthDateFlow.collectAsStateWithLifecycle(initialValue = null)
    val gender = userPreferenceRepository.genderFlow.collectAsStateWithLifecycle(initialValue = null)
    val snsType = userPreferenceRepository.snsTypeFlow.collectAsStateWithLifecycle(initialValue = null)
    val accessToken = userPreferenceRepository.accessTokenFlow.collectAsStateWithLifecycle(initialValue = null)
    val config = benefitConfig.value
    // Each of these copies one config field into local state keyed on config: "== true" turns a
    // null config or a null field into false, and the counts and cash amounts fall back to 0.
    val shareAvailable = remember(config) { mutableStateOf(config?.horoscope_share_available == true) }
    val shareCash = remember(config) { mutableStateOf(config?.horoscope_share_cash ?: 0) }
    // Raised by the share card while the user has no fortune yet.
    val fortuneMissing = remember { mutableStateOf(false) }
    val coupangAvailable = remember(config) { mutableStateOf(config?.coupang_available == true) }
    val coupangCount = remember(config) { mutableStateOf(config?.coupang_available_cnt ?: 0) }
    val coupangMaxCash = remember(config) { mutableStateOf(config?.coupang_max_cash ?: 0) }
    val aliExpressAvailable = remember(config) { mutableStateOf(config?.aliexpress_available == true) }
    // Takes the formatted text from rewardAmountText, which is keyed on the same config value, so
    // the two change together.
    val inviteCash = remember(config) { mutableStateOf<String?>(rewardAmountText.value) }
    val missionAvailable = remember(config) { mutableStateOf(config?.mission_available == true) }
    val reviewAvailable = remember(config) { mutableStateOf(config?.review_available == true) }
    // The fortune reward's loading dialog, shown by the fortune card for an eligible user; when it
    // ends, the fortune page opens.
    // A link that asked for a benefit ("horoscope" or "coupang") is followed once the config is
    // in, and then forgotten.
    val benefitRoute = RouteRepository(context.routeDataStore).dataStore.data
        .map { it[RouteRepository.BENEFIT_ROUTE] }.collectAsStateWithLifecycle(initialValue = null)
    // Restarts whenever the config or the stored route changes: a run still in progress is
    // cancelled and started again with the new values.
    LaunchedEffect(config, benefitRoute.value) {
        benefitInitCoroutine(benefitConfig, userPreferenceRepository, viewModel, context, benefitRoute, gender, horoscopeEligible)
    }
    val overlayVisible = viewModel.overlayVisible.collectAsStateWithLifecycle()
    // Drawn on every recomposition while overlayVisible is true, so the dialog stays until the
    // view model clears that flag.
    if (overlayVisible.value) {
        FortuneStarLoadingDialog(false, onFinish = BenefitActionRunnable(viewModel, 0))
    }

    // Keyed on the event value, so an equal event arriving again does not run handle a second
    // time.
    // A link event opens the page and, for a claimed reward, fills rewardResult.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(uiEvent.value, block = BenefitNavigationEffect(controller, context, uiEvent, rewardResult, toastHolder, null) as suspend CoroutineScope.() -> Unit)
    // Then it is marked handled, so the page coming back into view does not follow it again.
    LaunchedEffect(uiEvent.value) { uiEvent.value?.takeIf { !it.handled }?.let { viewModel.deeplinkEvent.emit(it.copy(handled = true)) } }

    // The second message depends on isDseAvailable, which follows the config's coupang_available
    // flag.
    if (isLoading.value) {
        LoadingDialog(
            stringResource(R.string.benefit_loading_title_message),
            if (isDseAvailable.value) {
                stringResource(R.string.benefit_loading_available_dse_message)
            } else {
                stringResource(R.string.benefit_loading_available_not_des_message)
            }
        )
    }

    // Shown while rewardResult holds a value. The message is a fixed text for the "coupang" and
    // "aliexpress" reward types and empty for any other type; a missing reward value is passed as
    // 0.
    if (rewardResult.value != null) {
        val platform = rewardResult.value?.rewardType
        val message = if (platform == "coupang") {
            "\ucfe0\ud321 \ubcf4\uae30 \uc644\ub8cc!"
        } else if (platform == "aliexpress") {
            "\uc54c\ub9ac \uad6c\uacbd \uc644\ub8cc!"
        } else {
            ""
        }
        // The third argument is true only for the "coupang" type. Dismissing clears rewardResult,
        // which removes the dialog on the next recomposition, and also resets openedPlatform.
        RewardDialog(
            message,
            rewardResult.value?.rewardValue ?: 0,
            rewardResult.value?.rewardType == "coupang",
            onDismiss = {
                openedPlatform.value = null
                rewardResult.value = null
            }
        )
    }

    // Takes over the system back press on this screen and pops the back stack the same way the top
    // bar's back button does.
    BackHandler {
        controller?.popBackStack()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
    ) {
        TopBarWithBack(
            title = stringResource(id = R.string.benefit),
            onBack = { controller?.popBackStack() }
        )

        // The cash header (a tap opens the cash history) and the cards, from the config above.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = BenefitListContent(
                userNickname, userCash, controller, horoscopeEligible, viewModel, birthDate, gender,
                shareAvailable, shareCash, fortuneMissing, coupangAvailable, coupangCount, coupangMaxCash,
                aliExpressAvailable, inviteCash, context, snsType, accessToken, missionAvailable, reviewAvailable,
            ),
        )
    }
}

/**
 * Draws a 56dp bar with the nickname, the formatted cash and a coin icon. The coupon-box button,
 * and the divider before it, appear only when onCouponClick is given. Only the cash amount calls
 * onCashClick, not the whole bar.
 */
@Composable
fun CashHeader(
    modifier: Modifier = Modifier,
    userNickname: String,
    userCash: Int,
    onCashClick: () -> Unit = {},
    onCouponClick: (() -> Unit)? = null
) {
    // Padding comes before background in the chain, so the rounded tinted area is inset 20dp from
    // each side rather than reaching the edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 20.dp)
            .background(Tone01, shape = RoundedCornerShape(16.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes the width left over by the cash and coin and ends in an ellipsis when the nickname
        // runs out of room.
        Text(
            text = userNickname,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            color = Tone02,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.body1Regular
        )
        // Only this text reacts to taps; the coin image beside it does not.
        Text(
            text = cashFormat.format(userCash),
            style = AppTypography.body2Medium.copy(
                color = Color.Black,
                fontSize = 16.sp,
                textDecoration = TextDecoration.Underline
            ),
            modifier = Modifier
                .padding(end = 8.dp)
                .clickable { onCashClick() }
        )
        Image(
            painter = painterResource(id = R.drawable.coin),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp)
        )
        // Without a coupon handler the bar ends after the coin, with no divider and no button.
        if (onCouponClick != null) {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .width(1.dp)
                    .background(Tone05)
            )
            // The whole button, label and arrow together, is one tap target for onCouponClick.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .height(24.dp)
                    .background(Tone06, shape = RoundedCornerShape(6.dp))
                    .clickable { onCouponClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.my_coupon_box),
                    modifier = Modifier.padding(start = 8.dp),
                    color = Tone02,
                    style = AppTypography.caption1Bold
                )
                // The expand icon is turned 270 degrees and tinted to match the label.
                Icon(
                    painter = painterResource(R.drawable.item_expand_more),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(270f)
                        .size(20.dp),
                    tint = Tone02
                )
            }
        }
    }
}

/**
 * A benefit card in the form the benefit list calls it: [isUnlocked] enables the card, [drawableRes]
 * is its icon and [action_name] the analytics event logged on a tap.
 */
@Composable
fun BenefitCard(
    imageVector: ImageVector?,
    isUnlocked: Boolean,
    drawableRes: Int,
    title: String,
    description: String,
    buttonText: String,
    rewardBias: Any?,
    action_name: String,
    action: () -> Any?,
) {
    // Passes the list's arguments on to the row layout above. subtitle keeps its default, so a
    // locked card still shows buttonText on a faded button. The wrapping lambda drops whatever
    // action returns.
    BenefitCard(
        enabled = isUnlocked,
        imageResId = drawableRes,
        title = title,
        description = description,
        buttonText = buttonText,
        firebaseEvent = action_name,
        onClick = { action() },
    )
}
