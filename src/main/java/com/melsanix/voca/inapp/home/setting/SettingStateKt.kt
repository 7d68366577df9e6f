package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.firebase.messaging.FirebaseMessaging
import app.login.ui.TopBarWithBack as TitleBar
import app.prefs.NotificationFlagStore
import app.prefs.PushSettingDataStoreProvider.getPushSettingDataStore as notificationDataStore
import app.theme.ColorPalette
import app.theme.AppFonts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** One 60dp settings row: the title on the left and a switch on the right. */
@Composable
fun SettingSwitchRow(
    title: String,
    checked: Boolean,
    onChecked: Function1<Boolean, Unit>) {
    // The same 20 is used for the text's start and the switch's end so the row is inset
    // equally on both sides.
    val padding = 20.dp
    Row(Modifier.fillMaxWidth().height(60.dp), Arrangement.Start, Alignment.CenterVertically) {
        Text(title, Modifier.padding(start = padding).weight(1f), color = Color.Black,
            textAlign = TextAlign.Start, style = AppFonts.typography.body1Regular)
        Switch(checked, onChecked, Modifier.padding(end = padding),
            colors = SwitchDefaults.colors(checkedThumbColor = ColorPalette.Tone09, uncheckedThumbColor = ColorPalette.Tone07))
    }
}

/** The push-notification settings page: news, event and quiz switches over the push-setting store. */
@Composable
fun PushNotificationSettingScreen(
    navController: NavController) {
    val context: Context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // A new NotificationFlagStore is built every time this function runs.
    val data = NotificationFlagStore(notificationDataStore(context))
    val vm: SettingViewModel = hiltViewModel()
    // All three states start as true before their flows supply a value (or while none is stored).
    val initialValue = true
    val pushState = data.isNewsFlow.map { it ?: initialValue }.collectAsState(initialValue)
    val marketingState = data.isEventFlow.map { it ?: initialValue }.collectAsState(initialValue)
    val autoPlayState = data.isQuizFlow.map { it ?: initialValue }.collectAsState(initialValue)
    Column(Modifier.fillMaxSize().background(Color.White)) {
    TitleBar("푸시 알림 설정", onBack = NavigateBackAction(navController, 6))
    Spacer(Modifier.height(10.dp))
    // Each row's collector gets its own state first, then the other two. The last argument 0, 1 or
    // 2 selects which flag the row changes.
    SettingSwitchRow("똑똑보카 소식",
        isPushEnabled(pushState),
        SettingFlowCollectorCoroutine(coroutineScope, context, data, vm, pushState, marketingState, autoPlayState, 0))
    SettingSwitchRow("이벤트 및 캐시 혜택",
        isMarketingEnabled(marketingState),
        SettingFlowCollectorCoroutine(coroutineScope, context, data, vm, marketingState, autoPlayState, pushState, 1))
    SettingSwitchRow("퀴즈 및 학습 정보",
        isAutoPlayEnabled(autoPlayState),
        SettingFlowCollectorCoroutine(coroutineScope, context, data, vm, autoPlayState, marketingState, pushState, 2))
    }
}

/**
 * A push row's switch: flips the row's flag ([kind] 0 news through [PreferenceSyncCoroutine], 1 event
 * through [SaveLearningModeCoroutine], 2 quiz through [SaveDisplayModeCoroutine]), which store it and
 * then register the push topics again. [own] is the row's state, [second] and [third] the other two
 * in the order the page passes them.
 */
fun SettingFlowCollectorCoroutine(
    scope: CoroutineScope,
    context: Context,
    data: NotificationFlagStore,
    vm: SettingViewModel,
    own: State<Boolean>,
    second: State<Boolean>,
    third: State<Boolean>,
    kind: Int): (Boolean) -> Unit = {
    when (kind) {
        0 -> scope.launch { PreferenceSyncCoroutine(data.dataStore, vm, own, second, third) }
        1 -> scope.launch(block = SaveLearningModeCoroutine(data, vm, own, second, third))
        else -> scope.launch(block = SaveDisplayModeCoroutine(data, vm, own, second, third))
    }
}

// 각 상태 값을 Boolean으로 읽어옴
fun isPushEnabled(state: State<Boolean>): Boolean = state.value

fun isMarketingEnabled(state: State<Boolean>): Boolean = state.value

fun isAutoPlayEnabled(state: State<Boolean>): Boolean = state.value

// Firebase 토큰 요청 후 결과를 리스너에 전달
fun requestPushToken(
    vm: SettingViewModel,
    eventEnabled: Boolean,
    quizEnabled: Boolean,
    newsEnabled: Boolean) {
    // The flags are passed as values, so the listener sees them as they were at this call, not
    // later state.
    val task = FirebaseMessaging.getInstance().token
    // A listener added after the task has completed is still notified.
    task.addOnCompleteListener(PushTopicsCompleteListener(vm, includeEvent = eventEnabled, includeQuiz = quizEnabled, includeNews = newsEnabled))
}
