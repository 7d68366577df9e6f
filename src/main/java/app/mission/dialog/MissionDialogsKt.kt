/*
 * Compose UI for the dialogs shown after a mission or a reward. RewardVideoDialog and RewardDialog
 * wrap a platform Dialog around DialogContainer, which is a black panel with a large rounded
 * top-end corner. DialogComponent chooses between the mission-success layout and the
 * reward-complete layout from the ad state it is given. Both layouts are built from the shared
 * pieces here: message columns, RewardCountBox (a one-shot Lottie animation with the amount text
 * under it) and AdNetworkSection, which picks an offer, loading or error box from the ad load
 * state. Taps go back to the caller through the callbacks passed in.
 */
package app.mission.dialog

import app.adbanner.CloseButton
import bitflags.FlagSet2 as VungleVideoAdState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R
import locals.LocalAdDialogState
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateHidden
import bitflags.AdLoadStateIdle
import bitflags.AdLoadStateLoading
import bitflags.AdLoadStateNone
import bitflags.AdLoadStateShown
import app.theme.AppFonts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import bitflags.AdStateLoading
import bitflags.FlagSet2

/**
 * The dialog ignores back presses, because onDismissRequest is empty, and it ignores outside taps,
 * so it closes only when the caller reacts to onDismiss. usePlatformDefaultWidth = false lets
 * DialogComponent's own 320dp width apply instead of the platform width.
 */
@Composable
fun RewardVideoDialog(
    rewardVideoAdState: VungleVideoAdState,
    missionName: String,
    missionDescriptionMessage: String,
    rewardPoints: Int,
    rewardId: Int,
    addRewardAdNetwork: AdNetwork,
    onDismiss: (DialogDismissRequest) -> Unit = {}
) = Dialog(
    onDismissRequest = { },
    properties = DialogProperties(
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false
    )
) {
    DialogComponent(
        rewardPoints = rewardPoints,
        rewardId = rewardId,
        rewardVideoAdState = rewardVideoAdState,
        addRewardAdNetwork = addRewardAdNetwork,
        missionName = missionName,
        missionDescriptionMessage = missionDescriptionMessage,
        onDismiss = onDismiss
    )
}

/**
 * Two-line header for the reward-complete layout: a white headline title over a green body
 * message, both read from string resources unless the caller passes text.
 */
@Composable
fun RewardPointMessage(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.ad_mediation_mission_reward_point_complete),
    message: String = stringResource(R.string.ad_mediation_mission_reward_point_complete_description)
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = AppFonts.typography.headlineRegular.copy(color = Color.White)
        )
        Text(
            text = message,
            style = AppFonts.typography.body1Regular.copy(color = Color(0xFF5FED5F))
        )
    }
}

/**
 * Stacks the completion animation and the amount text in one Box. The text is pushed 206dp down
 * and centred, so it sits near the bottom of the 214dp animation. Only the amount text is
 * clickable. The default rewardCount of -1 is shown by PointAmountText as " -1".
 */
@Composable
fun RewardCountBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    rewardCount: Int? = -1,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
    ) {
        MissionCompleteAnimation(enabled = enabled)

        Spacer(Modifier.height(8.dp))

        PointAmountText(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 206.dp)
                .composed { clickable { onClick() } },
            amount = rewardCount
        )
    }
}

/**
 * Plays the mission-complete Lottie file once at 214dp while enabled is true.
 */
@Composable
fun MissionCompleteAnimation(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onFinished: () -> Unit = { }
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.mission_complete_motion_3mb))
    // This progress comes from its own one-pass animation of the same composition, separate from
    // the playback below, and it runs whether or not enabled is true.
    val progress by animateLottieCompositionAsState(composition)
    LottieAnimation(
        composition = composition,
        modifier = modifier.size(214.dp),
        isPlaying = enabled,
        speed = 1f,
        iterations = 1
    )
    // The animation has reached its last frame
    if (progress == 1f) {
        onFinished()
    }
}

@Composable
fun PointAmountText(
    modifier: Modifier = Modifier,
    style: TextStyle = AppFonts.typography.body1Bold.copy(
        color = Color(0xFF5FED5F),
        fontSize = 24.sp,
        fontWeight = FontWeight(700)
    ),
    amount: Int? = 16
) {
    // The amount is right-aligned in three characters: 5 gives "  5", null gives three spaces, and
    // 1234 stays "1234" because padStart never truncates. The unit suffix is then appended.
    Text(
        text = "${amount?.toString() ?: ""}".padStart(3, ' ') + " 캐시",
        modifier = modifier,
        style = style,
    )
}
/**
 * Mission header: a white 16sp bold title over an 18sp bold green message. The default title is a
 * fixed literal and the message is a string resource.
 */
@Composable
fun MissionSuccessMessage(
    modifier: Modifier = Modifier,
    title: String = "1회독 미션 성공!",
    message : String = stringResource(R.string.habit_mission_complete_dialog_title_dec)
) {
    Column(
        modifier = modifier
    ){
        Text(
            text = title,
            style = AppFonts.typography.body1Bold.copy(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight(700)
            )
        )
        Text(
            text = message,
            style = AppFonts.typography.body1Bold.copy(
                color = Color(0xFF5FED5F),
                fontSize = 18.sp,
                fontWeight = FontWeight(700)
            )
        )
    }
}

/**
 * Reward-complete layout: the header, the animated amount and a right-aligned OK text. The amount
 * text and the OK text both call onClick. With the default null amount, the count shows only
 * blanks.
 */
@Composable
fun MissionRewardCompleteDialog(
    modifier: Modifier = Modifier,
    amount: Int? = null,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        RewardPointMessage()
        Spacer(Modifier.height(15.dp))
        RewardCountBox(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enabled = true,
            rewardCount = amount,
            onClick = onClick
        )
        Spacer(Modifier.height(18.dp))
        Text(
            text = stringResource(R.string.mission_reward_complete_ok_message),
            style = AppFonts.typography.titleBold.copy(
                color = Color.White
            ),
            modifier = Modifier
                .align(Alignment.End)
                .composed {
                    clickable {
                        onClick()
                    }
                }
        )
    }
}

/**
 * Adds the rewarded-ad offer under the mission content. AdNetwork.None only reserves 30dp of
 * space. AdInterfaceWrapper and AdInterfaceForwarder get an offer box chosen by
 * rewardVideoAdState, and any other network adds nothing.
 */
@Composable
fun ColumnScope.AdNetworkSection(
    rewardPoints: Int,
    addRewardAdNetwork: AdNetwork,
    rewardVideoAdState: VungleVideoAdState,
    onSelected: (Int) -> Unit = {}
){
    when (addRewardAdNetwork) {
        is AdNetwork.None -> Spacer(Modifier.height(30.dp))
        is AdInterfaceWrapper, is AdInterfaceForwarder -> {
            val context = LocalContext.current
            val state = LocalAdDialogState.current
            Spacer(Modifier.height(16.dp))
            // The cast throws ClassCastException unless the network object also implements
            // AdInterface.
            val adNetWork = addRewardAdNetwork as AdInterface
            // The two lambda parameters are ignored, so the box shown depends only on the state
            // captured here.
            AdOfferContent(rewardVideoAdState, adNetWork) { _, _ ->
                val onClick = DropBoxAdPasswordRecieved(rewardPoints, addRewardAdNetwork)
                // Hidden, Idle and None all show the same tappable offer box. Shown shows a
                // loading box with empty text, and Loading shows a white loading message. Failed
                // shows the state's own toString() as the error text, lifted 80dp from the bottom.
                when (rewardVideoAdState) {
                    AdLoadStateHidden -> {
                        initializedAdBox(onClick, onSelected, context)
                    }

                    AdLoadStateIdle -> {
                        initializedAdBox(onClick, onSelected, context)
                    }

                    AdLoadStateShown -> {
                        initializedLoadingAdBox(text = "")
                    }

                    AdLoadStateLoading -> {
                        loadingAdBox(text = "광고 다운로드 중입니다.", contentColor = Color.White)
                    }

                    AdLoadStateNone -> {
                        initializedAdBox(onClick, onSelected, context)
                    }

                    AdLoadStateFailed -> {
                        Row(
                            modifier = Modifier.padding(bottom = 80.dp)
                        ) {
                            errorAdBox(rewardVideoAdState.toString())
                        }
                    }

                    else -> {
                        // Any other state also shows the offer box. adNetWork is the same object
                        // the outer when already matched as Wrapper or Forwarder, so one of the
                        // first two arms always applies.
                        when (adNetWork) {
                            is AdInterfaceForwarder -> {
                                val onClick = DropBoxAdPasswordRecieved(rewardPoints, addRewardAdNetwork)
                                initializedAdBox(onClick, onSelected, context)
                            }
                            is AdInterfaceWrapper -> {
                                val onClick = DropBoxAdPasswordRecieved(rewardPoints, addRewardAdNetwork)
                                initializedAdBox(onClick, onSelected, context)
                            }
                            else -> {}
                        }
                    }
                }

            }

        }

        else -> {}
    }
}
/**
 * Black panel with 20dp corners except for a 130dp top-end curve. The caller's modifier comes
 * first, so its size and padding wrap the background. The clip comes after the background, so only
 * the content is clipped, and only at its bottom corners; the large top-end curve exists in the
 * background alone.
 */
@Composable
fun DialogContainer(
    modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(
        modifier = modifier.then(
            Modifier
                .background(
                    Color.Black,
                    RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 130.dp,
                        bottomEnd = 20.dp,
                        bottomStart = 20.dp
                    )
                )
                .clip(
                    RoundedCornerShape(
                        bottomEnd = 20.dp,
                        bottomStart = 20.dp
                    )
                )
        )
    ) {
        content()
    }
}
/**
 * Maps a button to a dismiss request: OK and CLOSE report Dismiss, while CANCEL and HIDE report
 * Cancel.
 */
fun HandleButtonClick(
    buttonClick: ButtonClick,
    onDismiss: (DialogDismissRequest) -> Unit
) {
    when (buttonClick) {
        ButtonClick.OK -> {
            onDismiss(DialogDismissRequest.Dismiss)
        }

        ButtonClick.CANCEL -> {
            onDismiss(DialogDismissRequest.Cancel)
        }

        ButtonClick.HIDE -> onDismiss(DialogDismissRequest.Cancel)
        ButtonClick.CLOSE -> onDismiss(DialogDismissRequest.Dismiss)
    }
}

/**
 * Body of [RewardVideoDialog]: a close button over the mission's success message, the cash it
 * earned ([rewardId]) and the ad offer for [rewardPoints] more; while the ad's reward is being saved,
 * the reward-complete message instead. Every way out reports [DialogDismissRequest.Dismiss].
 */
@Composable
fun DialogComponent(
    rewardPoints: Int,
    rewardId: Int,
    rewardVideoAdState: FlagSet2,
    addRewardAdNetwork: AdNetwork,
    missionName: String,
    missionDescriptionMessage: String,
    onDismiss: (DialogDismissRequest) -> Unit,
) {
    // One lambda is shared by the amount text, the OK text, the ad offer and the close button, so
    // each reports the same request.
    val dismiss = { onDismiss(DialogDismissRequest.Dismiss) }
    // Fixed 320dp width with a height of at least 356dp. The close button is drawn after the
    // panel, so it sits on top at the top-end corner.
    Box(Modifier.width(320.dp).heightIn(min = 356.dp)) {
        DialogContainer(Modifier.fillMaxWidth()) {
            // When the state equals AdStateLoading, the whole body switches to the reward-complete
            // layout, with rewardPoints shown as the amount.
            if (rewardVideoAdState == AdStateLoading) {
                MissionRewardCompleteDialog(Modifier.padding(20.dp), rewardPoints, dismiss)
            } else {
                MissionSuccessMessage(Modifier.padding(start = 20.dp, top = 20.dp, bottom = 16.dp), missionName, missionDescriptionMessage)
                // Here rewardId, not rewardPoints, is the number shown under the animation, and
                // tapping it dismisses.
                RewardCountBox(Modifier.align(Alignment.CenterHorizontally), true, rewardId, dismiss)
                Text(
                    text = stringResource(R.string.mission_reward_complete_ok_message),
                    style = AppFonts.typography.body1Regular.copy(color = Color.White),
                    modifier = Modifier.align(Alignment.CenterHorizontally).clickable { dismiss() },
                )
                // The Int passed to onSelected is dropped, so selecting an offer just dismisses.
                AdNetworkSection(rewardPoints, addRewardAdNetwork, rewardVideoAdState) { dismiss() }
            }
        }
        CloseButton(Modifier.align(Alignment.TopEnd)) { dismiss() }
    }
}

/**
 * The cash a partner visit earned: [message] over the [point] amount, closed by its OK text.
 * [isCoupang] tells a Coupang visit from an AliExpress one; both look the same here.
 */
@Composable
fun RewardDialog(message: String, point: Int, isCoupang: Boolean, onDismiss: () -> Unit) = Dialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(usePlatformDefaultWidth = false)
) {
    // Unlike RewardVideoDialog, this dialog passes onDismiss as onDismissRequest and keeps the
    // default outside-tap setting, so back presses and outside taps also close it.
    DialogContainer(Modifier.width(320.dp)) {
        Text(
            text = message,
            style = AppFonts.typography.titleBold.copy(color = Color.White),
            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
        )
        // The point amount is shown under the animation, and tapping it dismisses just as the OK
        // text below does.
        RewardCountBox(Modifier.align(Alignment.CenterHorizontally), true, point, onDismiss)
        Text(
            text = stringResource(R.string.mission_reward_complete_ok_message),
            style = AppFonts.typography.titleBold.copy(color = Color.White),
            modifier = Modifier.align(Alignment.End).padding(20.dp).clickable { onDismiss() },
        )
    }
}
