package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.fortune.ButtonActionLambda
import app.home.LockScreenOffSheet
import app.lockscreen.prefs.LockscreenFlowCollector
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.service.LockScreenService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One settings row with a label and an on/off switch; the switch hands its new value to
 * [onToggle].
 */
@Composable
fun SettingToggleItem(title: String, checked: Boolean, onToggle: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(start = 20.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, modifier = Modifier.weight(1f), color = Color.Black, style = AppFonts.typography.body1Regular)
        Switch(
            checked = checked,
            onCheckedChange = onToggle,
            colors = SwitchDefaults.colors(checkedThumbColor = ColorPalette.Tone09, uncheckedThumbColor = ColorPalette.Tone07),
        )
    }
}

/**
 * The lock screen setting page's sheet: the "lock screen on" sheet. Switching it on only closes
 * the sheet; switching it off or closing it turns the lock screen off (ButtonActionLambda 1:
 * LockScreenTimerJob and the lock-screen-off reminders).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingSheetContent(
    context: Context,
    sheetState: ModalBottomSheetState,
    selectedState: MutableState<Int?>,
    themeRepo: LockscreenSettingsStore,
    preferenceRepo: UserRepository,
    viewModel: SettingViewModel,
    coroutineScope: CoroutineScope,
) {
    LockScreenOffSheet(
        settingsStore = themeRepo,
        sheetState = sheetState,
        onClick = { on ->
            if (on) coroutineScope.launch { sheetState.hide() }
            else ButtonActionLambda(context, sheetState, selectedState, themeRepo, preferenceRepo, viewModel, coroutineScope)()
        },
    )
}

/**
 * Turns the lock screen off: stores it as disabled with the time, hides the sheet, stops the
 * lock-screen service, then reports "off" with the chosen reason for each access token
 * (LockscreenFlowCollector kind 4); StartLockScreenCoroutine is the way back on.
 */
@OptIn(ExperimentalMaterialApi::class)
class LockScreenTimerJob(
    private val settingsStore: LockscreenSettingsStore,
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
    private val userRepository: UserRepository,
    private val reasonState: MutableState<*>,
    private val viewModel: SettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settingsStore.setDisabled(true)
        settingsStore.setOffTime(System.currentTimeMillis())
        sheetState.hide()
        context.stopService(Intent(context, LockScreenService::class.java))
        val reason = Ref.ObjectRef<String>()
        reason.element = reasonState.value?.toString() ?: ""
        userRepository.accessTokenFlow.collect(LockscreenFlowCollector(4, viewModel, reason))
    }
}
