@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.SwitchKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import common.TitleBar
import compose.ComposeHelpers
import app.prefs.NotificationFlagStore
import datastore.notificationDataStore
import app.home.alarm.ScreenRouter
import theme.AppColors
import app.theme.AppFonts

fun SettingSwitchRow(
    title: String,
    checked: Boolean,
    onChecked: Function1<Boolean, Unit>,
    composer: Composer,
    changed: Int) {
    val group = composer.h(1590361293)
    // 각 인자의 변경 여부를 비트 플래그로 누적
    var dirty = if ((changed and 0xe) == 0) {
        (if (group.J(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (group.a(checked)) 32 else 16
    }
    val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (group.x(onChecked)) 256 else 128) else dirty
    // 146 is 2+16+128, the "same" bit of all three arguments with nothing else set under mask
    // 0x2db. Only then is the body skipped.
    if ((dirtyAll and 0x2db) == 146 && group.i()) {
        group.D()
    } else {
        val companion = Modifier.Companion.b
        val modifier = SizeKt.h(SizeKt.g(companion), 60f)
        val vertical = Alignment.Companion.CenterVertically
        group.u(693286680)
        val policy = RowKt.a(Arrangement.Start, vertical, group)
        group.u(-1323940314)
        val density: Density = group.K(CompositionLocalsKt.e)
        val direction: LayoutDirection = group.K(CompositionLocalsKt.k)
        val configuration: ViewConfiguration = group.K(CompositionLocalsKt.p)
        val constructor = ComposeUiNode.Companion.b
        val content = LayoutKt.a(modifier)
        // Throws before any node is created when the applier check fails.
        if (group.a !is Applier<*>) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        group.A()
        if (group.L) {
            group.C(constructor)
        } else {
            group.n()
        }
        group.x = false
        Updater.c(group, policy, ComposeUiNode.Companion.f)
        Updater.c(group, density, ComposeUiNode.Companion.e)
        Updater.c(group, direction, ComposeUiNode.Companion.g)
        ComposeHelpers.invokeContentAndStartGroup(0, content,
            ComposeHelpers.updateViewConfiguration(group, configuration, ComposeUiNode.Companion.h, group, "composer", group),
            group, 2058660585)
        val rowScope = RowScopeInstance.a
        group.u(548744497)
        val textStyle = AppFonts.typography.bodyStyle
        val textColor = Color.Black
        // The same 20 is used for the text's start and the switch's end so the row is inset
        // equally on both sides.
        val padding = 20f
        TextKt.b(title,
            rowScope.a(PaddingKt.j(companion, padding, 0.0f, 0.0f, 0.0f, 14), 1.0f, true), textColor, 0L, null, null, null,
            0L, null, TextAlign(5), 0L, 0, false, 0,
            0, null, textStyle, group, dirtyAll and 0xe or 0x180, 0, 65016)
        val colors = SwitchDefaults.a(AppColors.switchThumbColor, AppColors.switchTrackColor, group, 1014)
        val switchModifier = PaddingKt.j(companion, 0.0f, 0.0f, padding, 0.0f, 11)
        group.u(1157296644)
        val callbackChanged = group.J(onChecked)
        var nextSlot = group.f0()
        // The adapter is kept in the slot and rebuilt only when onChecked changes, so the switch
        // gets the same callback object across recompositions.
        if (callbackChanged || nextSlot == Composer.Companion.a) {
            nextSlot = CallbackAdapter(0, onChecked)
            group.M0(nextSlot)
        }
        group.U(false)
        // "shr 3" moves checked's bits down into the first slot: 0x70 shr 3 = 0xe.
        SwitchKt.a(checked, nextSlot as Function1<Boolean, Unit>, switchModifier, false, null, colors, group, dirtyAll shr 3 and 0xe or 0x180, 24)
        ComposeHelpers.endGroups(group, false, false, true, false)
        group.U(false)
    }
    val scope = group.X()
    if (scope != null) {
        // The restart lambda keeps the caller's original changed, not dirtyAll.
        scope.d = SettingSwitchRowRestart(title, checked, onChecked, changed, 0)
    }
}

fun PushNotificationSettingScreen(
    navController: NavController,
    composer: Composer,
    changed: Int) {
    val group = composer.h(-1094237362)
    val context: Context = group.K(AndroidCompositionLocals_androidKt.b)
    val slot = androidx.compose.foundation.gestures.a_2.q(group, 773894976, -492369756)
    // The coroutine scope is created only when the slot is empty and is reused afterwards.
    val scopeHolder = if (slot == Composer.Companion.a) {
        androidx.compose.foundation.gestures.a_2.h(EffectsKt.i(kotlin.coroutines.k_2.b, group), group)
    } else {
        slot
    }
    group.U(false)
    val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).b
    group.U(false)
    // A new NotificationFlagStore is built every time this function runs.
    val data = NotificationFlagStore(notificationDataStore(context))
    group.u(1409732045)
    val vm = androidx.media3.common.util.d.d(group, SettingViewModel::class.java,
        "SettingViewModel", null, group, 16, false) as SettingViewModel
    // All three states start as true before their flows supply a value.
    val initialValue = true
    val pushState = SnapshotStateKt.a(data.newsEnabled, initialValue, null, group, 2)
    val marketingState = SnapshotStateKt.a(data.eventEnabled, initialValue, null, group, 2)
    val autoPlayState = SnapshotStateKt.a(data.quizEnabled, initialValue, null, group, 2)
    val companion = Modifier.Companion.b
    val f1 = BackgroundKt.c(SizeKt.f(companion), Color.White)
    group.u(-483455358)
    val c = ColumnKt.a(Arrangement.Top, Alignment.Companion.Start, group)
    group.u(-1323940314)
    val density: Density = group.K(CompositionLocalsKt.e)
    val layoutDirection: LayoutDirection = group.K(CompositionLocalsKt.k)
    val configuration: ViewConfiguration = group.K(CompositionLocalsKt.p)
    val constructor = ComposeUiNode.Companion.b
    val content = LayoutKt.a(f1)
    if (group.a !is Applier<*>) {
        ComposablesKt.b()
        throw NullPointerException()
    }
    group.A()
    if (group.L) {
        group.C(constructor)
    } else {
        group.n()
    }
    group.x = false
    Updater.c(group, c, ComposeUiNode.Companion.f)
    Updater.c(group, density, ComposeUiNode.Companion.e)
    Updater.c(group, layoutDirection, ComposeUiNode.Companion.g)
    content.invoke(ComposeHelpers.updateViewConfiguration(group, configuration, ComposeUiNode.Companion.h, group, "composer", group), group, 0)
    group.u(2058660585)
    group.u(-2034142012)
    TitleBar("푸시 알림 설정", 0, NavigateBackAction(navController, 6), group, 6, 2)
    SpacerKt.a(SizeKt.h(companion, 10f), group, 6)
    // Each row's collector gets its own state first, then the other two. The last argument 0, 1 or
    // 2 selects which flag the row changes.
    SettingSwitchRow("똑똑보카 소식",
        isPushEnabled(pushState),
        SettingFlowCollectorCoroutine(coroutineScope, context, data, vm, pushState, marketingState, autoPlayState, 0),
        group, 6)
    SettingSwitchRow("이벤트 및 캐시 혜택",
        isMarketingEnabled(marketingState),
        SettingFlowCollectorCoroutine(coroutineScope, context, data, vm, marketingState, autoPlayState, pushState, 1),
        group, 6)
    SettingSwitchRow("퀴즈 및 학습 정보",
        isAutoPlayEnabled(autoPlayState),
        SettingFlowCollectorCoroutine(coroutineScope, context, data, vm, autoPlayState, marketingState, pushState, 2),
        group, 6)
    group.U(false)
    group.U(false)
    group.U(true)
    group.U(false)
    group.U(false)
    val scope = group.X()
    if (scope != null) {
        scope.d = ScreenRouter(navController, changed, 3)
    }
}

// 각 상태 값을 Boolean으로 읽어옴
fun isPushEnabled(state: State<Boolean>): Boolean = state.value

fun isMarketingEnabled(state: State<Boolean>): Boolean = state.value

fun isAutoPlayEnabled(state: State<Boolean>): Boolean = state.value

// Firebase 토큰 요청 후 결과를 리스너에 전달
fun requestPushToken(
    vm: SettingViewModel,
    newsEnabled: Boolean,
    eventEnabled: Boolean,
    quizEnabled: Boolean) {
    // The flags are passed as values, so the listener sees them as they were at this call, not
    // later state.
    val fcm =
        FirebaseMessaging.c()
    val tcs = TaskCompletionSource<String>()
    val call =
        com.google.firebase.messaging.o_2(
            0,
            fcm,
            tcs)
    fcm.f.execute(call)
    // The listener is added after execute(). A Task still notifies listeners added after it has
    // completed.
    tcs.task.addOnCompleteListener(SettingTaskResultListener(vm, newsEnabled, eventEnabled, quizEnabled))
}
