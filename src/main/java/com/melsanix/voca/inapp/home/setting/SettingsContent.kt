/*
 * Draws the settings screen as a scrollable column with three titled groups of tappable rows and
 * an update button at the end. Each row gets its click handler from the nav controller and the
 * context. Preference flows from UserRepository are collected as lifecycle-aware state and passed
 * to the inquiry action. A Play Core update check runs in the background and sets a saveable flag
 * that enables the button and changes its label.
 */
package com.melsanix.voca.inapp.home.setting

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.melsanix.voca.R
import app.prefs.userInfoDataStore
import app.prefs.UserRepository
import app.theme.AppFonts
import app.theme.ColorPalette
import app.login.ui.ActionButton

/**
 * Section heading with 20 dp above and 8 dp below the text and no horizontal padding, so it lines
 * up with the rows under it.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 8.dp),
        color = ColorPalette.Tone04,
        style = AppFonts.typography.titleBold
    )
}

/**
 * A full-width row 56 dp tall that can be tapped anywhere; the title's weight of 1f takes all the
 * width left beside the chevron, which keeps the icon at the right edge.
 */
@Composable
fun SettingsRow(title: String, onClick: () -> Unit){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            style = AppFonts.typography.body1Regular
        )
        Icon(
            painter = painterResource(id = R.drawable.item_chevron_right ),
            contentDescription = null,
            tint = ColorPalette.Tone04
        )
    }
}

/**
 * navController can be null, which is also the default; each row's handler then gets null, and the
 * TTS row gets an empty click.
 */
@Composable
fun SettingsScreen(
    navController : NavController? = null
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // The composition's context must be an Activity; any other context makes this cast throw
    // ClassCastException.
    val activity = context as Activity

    val userRepository = UserRepository(context.userInfoDataStore)

    // 상태값
    val userInsertPushState20 = userRepository.userInsertPushState20Flow.collectAsStateWithLifecycle(
        null
    )
    val userInsertPushState3 = userRepository.userInsertPushState3Flow.collectAsStateWithLifecycle(
        null
    )
    // Each of these starts as null until its flow first emits, and is collected only while the
    // lifecycle is at least STARTED; the State holders themselves, not their current values, go to
    // the inquiry action.
    val addBookmark = userRepository.addBookmarkFlow.collectAsStateWithLifecycle(null)


    // Kept across recomposition and recreation; it starts false, so the update button stays
    // disabled until the check below finds an update.
    val updateAvailable = rememberSaveable { mutableStateOf(false) }

    val appUpdateManager = AppUpdateManagerFactory.create(context)
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
    // The task completes asynchronously; only UPDATE_AVAILABLE sets the flag, so any other
    // availability or a failed task leaves it false, and nothing sets it back to false.
    appUpdateInfoTask.addOnSuccessListener {
        val availability = it.updateAvailability()

        if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
            updateAvailable.value = true
        }
    }

    // verticalScroll lets the column grow past the screen height; the 20 dp start and 16 dp end
    // padding frame every section.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 내 정보
        SectionTitle("내 정보")
        SettingsRow("마이페이지", NavigateToMyPageAction(navController))
        SettingsRow("캐시 내역", OpenCashHistoryAction(context, navController))
        SettingsRow("공부 코스 선택", OpenStudyCategoryAction(context, navController))
        SettingsRow("첫화면 설정", OpenLockscreenSettingAction(context, navController))
        // With a null controller the Elvis fallback gives an empty lambda, so a tap does nothing.
        SettingsRow(stringResource(R.string.tts_setting), navController?.let { NavigateToTtsSpeedLambda(it) } ?: {})
        Spacer(Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(ColorPalette.Tone07))

        // 알림
        SectionTitle("알림")
        SettingsRow("공지사항", OpenNoticeWebViewAction(navController))
        SettingsRow("푸시 알림 설정", LogNotificationSettingClick(context, navController))
        Spacer(Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(ColorPalette.Tone07))

        // 앱정보
        SectionTitle("앱정보")
        SettingsRow("자주하는질문", OpenTermsWebViewAction(navController))
        SettingsRow(
            "문의하기",
            OpenChannelTalkAction(context,
                userInsertPushState3,
                activity,
                userInsertPushState20,
                addBookmark)
        )
        // As a trailing lambda, OpenPolicyAction(navController) is evaluated on each tap, not once
        // during composition like the other rows' handlers.
        SettingsRow("이용약관동의") { OpenPolicyAction(navController) }
        SettingsRow("개인정보처리방침", PrivacyPolicyClick(navController))
        Spacer(Modifier.height(20.dp))

        // 업데이트 버튼
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = updateAvailable.value,
            backgroundColor = ColorPalette.Tone09,
            title = if (updateAvailable.value) "최신 버전으로 업데이트 하기" else "이미 최신 버전 이용 중이에요!",
            textColor = if (updateAvailable.value) Color.Black else Color.White,
            onClick = ClickHandler(context, 0)
        )
        val minTouch = 48.dp
        // Leaves a bottom gap of two 48 dp units, 96 dp in all, after the update button at the end
        // of the scroll.
        Spacer(Modifier.height(minTouch + minTouch))
    }
}
