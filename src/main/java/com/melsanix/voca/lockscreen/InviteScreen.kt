/*
 * Builds the friend-invite screen in Compose, along with the helpers its buttons call.
 * InviteScreen reads the referral code and the invited-friend count from UserRepository flows. It
 * reads the invite images from the bannerConfig of the activity-scoped HomeViewModel, and it
 * starts BannerConfigCheckTask once when the screen is entered. Three IconTextButton rows copy the
 * code to the clipboard, share it on KakaoTalk, or open a text message with an invite link. The
 * copy and Kakao helpers receive the State holders rather than plain values, so they read whatever
 * is current at the moment of the click. A second IconTextButton overload, which takes a caller
 * modifier, draws a centred icon-and-text button.
 */
package com.melsanix.voca.lockscreen

import app.reminder.ReminderHelper.currentActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.home.HomeViewModel
import app.prefs.CashPreferences
import app.prefs.ConfigStateStore
import app.prefs.UserInfoDataStoreProvider
import app.prefs.UserRepository
import app.theme.AppFonts
import app.theme.ColorPalette
import app.login.ui.TopBarWithBack
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.State
import app.kakao.share.ShareClient
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.WebSharerClient
import com.melsanix.data.config.BannerConfig
import com.melsanix.voca.inapp.post.KakaoShareCallback
@Composable
fun InviteScreen(controller: NavController) {
    val context = LocalContext.current
    val userDataStore = UserInfoDataStoreProvider.getUserInfoDataStore(context)
    val repository = UserRepository(userDataStore)
    val cashPreferences = CashPreferences(
        ConfigStateStore.getConfigStateDataStore2(
            context
        )
    )
    // Scoped to the activity returned by currentActivity() under a fixed key, so this screen gets
    // the instance that activity holds rather than a new one tied to this navigation destination.
    val viewModel: HomeViewModel = viewModel(viewModelStoreOwner = currentActivity(), key = "HomeViewModel")
    val adState = viewModel.bannerConfig.collectAsStateWithLifecycle()
    // Starts at 0 until the flow emits, so the count row briefly reads "0 명" before the real value
    // arrives.
    val skipCode by repository.friendCntFlow.collectAsStateWithLifecycle(0)
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the task runs once when InviteScreen enters composition and not on
    // recompositions; the scope handed to it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        BannerConfigCheckTask(
            viewModel,
            adState,
            scope,
            cashPreferences
        ).run()
    }

    // Collected with an initial empty string, so the code button shows blank text until the
    // repository emits.
    val userRefferalCode = repository.referralCdFlow.collectAsStateWithLifecycle("")
    val userRefferalCodeVal = userRefferalCode.value
    val bannerInfo = adState.value

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithBack(
            "친구 초대",
            onBack = { controller.popBackStack() }
        )
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The model stays null until bannerConfig and its friend_conf are both present; the
            // image then loads from that link.
            AsyncImage(
                model = bannerInfo?.friend_conf?.friendInviteImageLinkMain,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = "내 추천인 코드",
                modifier = Modifier
                    .padding(top = 16.dp, start = 20.dp),
                color = Color.Black,
                style = AppFonts.typography.subtitle1Bold
            )
            Spacer(Modifier.height(16.dp))

            // Passes the State holder, not the value read at composition, so a tap copies whatever
            // code is current at click time.
            val copyCodeCallback: () -> Unit = {
                copyInviteCode(
                    context,
                    userRefferalCode
                )
            }

            // The code itself is the button label; a null code is shown as an empty string.
            IconTextButton(
                text = userRefferalCodeVal ?: "",
                textColor = Color.Black,
                backgroundColor = Color.White,
                hasBorder = true,
                iconRes = R.drawable.item_copy,
                onClick = copyCodeCallback
            )

            Spacer(Modifier.height(12.dp))

            IconTextButton(
                "카톡으로 초대하기",
                textColor = Color.Black,
                backgroundColor = ColorPalette.Tone17,
                hasBorder = false,
                iconRes = R.drawable.kakao,
                onClick = {
                    shareInviteByKakao(
                        context,
                        adState,
                        userRefferalCode
                    )
                }
            )

            // Built from the code during composition, so this string is rebuilt on every
            // recomposition and the message button sends the link as of the last recomposition.
            val description =
                "https://www.vocab-invite.example/?id=com.melsanix.voca&friend_code=${userRefferalCode.value}"

            Spacer(Modifier.height(12.dp))
            // The positional arguments are text, then white text colour, then black background,
            // then no border; the trailing lambda becomes onClick.
            IconTextButton(
                "문자로 초대하기",
                Color.White,
                Color.Black,
                false,
                iconRes = R.drawable.item_message,
                iconTint = Color.White
            ) {
                shareInviteByMessage(
                    description,
                    context,
                    adState,
                    userRefferalCode
                )
            }
            Spacer(Modifier.height(20.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "지금까지 초대한 친구 수",
                    modifier = Modifier.weight(1f),
                    color = ColorPalette.Tone04,
                    style = AppFonts.typography.subtitle2Regular
                )
                // Recomposes whenever friendCntFlow emits a new count.
                Text(
                    "$skipCode 명",
                    color = Color.Black,
                    style = AppFonts.typography.subtitle2Medium
                )
            }
            Spacer(Modifier.height(40.dp))
            Text(
                text = "유의사항",
                modifier = Modifier
                    .padding(bottom = 16.dp, start = 20.dp),
                color = Color.Black,
                style = AppFonts.typography.subtitle1Bold
            )
            Text(
                "초대받은 친구가 워드메이트 회원가입 이력이 없는 경우만 행사대상이 됩니다.\n" +
                        "\n" +
                        "초대받은 친구가 초대코드를 등록하여 회원가입 및 본인인증을 완료한 경우에 한해 혜택 지급이 완료됩니다.\n" +
                        "\n" +
                        "초대코드는 1인 1회에 한해 등록할 수 있으며, 변경은 불가능합니다.\n" +
                        "\n" +
                        "캐시는 적립일로부터 1년 동안 사용가능합니다. 기간이 지난 캐시는 소멸됩니다.\n" +
                        "\n" +
                        "비정상적인 방법으로 이벤트에 참여한 경우, 해당 캐시는 반환되며 추후 이벤트 참여가 제한될 수 있습니다.\n" +
                        "\n" +
                        "운영사의 사정으로 사전 안내없이 변경 및 중단될 수 있습니다.",
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp),
                color = ColorPalette.Tone04,
                style = AppFonts.typography.caption1Regular
            )

            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * List-style row button: the text fills the space on the left and the icon sits at the right end.
 */
@Composable
fun IconTextButton(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    hasBorder: Boolean,
    @DrawableRes iconRes: Int,
    iconTint: Color? = null,
    onClick: () -> Unit
) {
    // The side padding comes before clickable, so the 20dp margins are not part of the click
    // target; with hasBorder false the border is drawn at 0dp width rather than being removed.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(56.dp)
            .border(
                width = if (hasBorder) 1.dp else 0.dp,
                color = ColorPalette.Tone07,
                shape = RoundedCornerShape(10.dp)
            )
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text,
            Modifier
                .padding(start = 20.dp)
                .weight(1f),
            color = textColor,
            style = AppFonts.typography.body1Regular
        )
        // When iconTint is null the icon falls back to ColorPalette.Black.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 20.dp)
                .size(24.dp),
            tint = iconTint ?: ColorPalette.Black
        )
    }
}

/** Copies the user's referral code to the clipboard. */
fun copyInviteCode(context: Context, code: State<String?>) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // A null code is copied as an empty string, under the clip label "friend_code".
    clipboard.setPrimaryClip(ClipData.newPlainText("friend_code", code.value ?: ""))
}

/**
 * Shares the invite card (the friend-invite image and the referral code) on KakaoTalk, or through
 * the web sharer page when KakaoTalk is not installed.
 */
fun shareInviteByKakao(context: Context, bannerConfig: State<BannerConfig?>, code: State<String?>) {
    val templateArgs = HashMap<String, String>()
    // The image link goes under THU and the code under friend_code; a missing config, friend_conf
    // or code becomes an empty string.
    templateArgs["THU"] = bannerConfig.value?.friend_conf?.friendInviteImageLink600800 ?: ""
    templateArgs["friend_code"] = code.value ?: ""
    // Uses the KakaoTalk app when it can share; otherwise it builds a web sharer link with the
    // same template number and arguments.
    if (ShareClient.instance.isKakaoTalkSharingAvailable(context)) {
        ShareClient.instance.shareCustom(context, 100691L, templateArgs, callback = KakaoShareCallback(context, 0))
    } else {
        val shareUrl: Uri = WebSharerClient.instance.makeCustomUrl(100691L, templateArgs)
        try {
            // Opens the link through the Kakao SDK's custom-tab helper; if that throws
            // UnsupportedOperationException, it retries with a plain Custom Tab.
            KakaoCustomTabsClient.openWithDefault(context, shareUrl)
        } catch (_: UnsupportedOperationException) {
            // runCatching swallows any failure here, so if no Custom Tab can open either, the tap
            // does nothing.
            runCatching { CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(context, shareUrl) }
        }
    }
}

/** Opens the text-message app with the invite link (which carries the referral code). */
fun shareInviteByMessage(description: String, context: Context, bannerConfig: State<BannerConfig?>, code: State<String?>) {
    // The smsto URI carries no number, so the user chooses the recipient; the sms_body extra
    // pre-fills the message.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", description)
    // Wrapped in runCatching so that a device with no app for this intent does not crash.
    runCatching { context.startActivity(intent) }
}

/**
 * Full-width 56dp sign-in button: the icon and the text side by side in the middle, drawn on the
 * shape and colour that [modifier] gives it; the whole button is the click target.
 */
@Composable
fun IconTextButton(
    @DrawableRes icon: Int,
    text: String,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is applied after the padding and size, so any background or shape it
    // adds stays inside the 20dp margins; clickable comes last and covers that same inset area.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(56.dp)
            .then(modifier)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With Color.Unspecified as the tint, the icon is drawn in its own colours.
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(8.dp))
        Text(text, color = color, style = AppFonts.typography.buttonTitleBold)
    }
}
