/*
 * Compose screen for the start-screen settings: a header with a back action, a row that opens the
 * lockscreen background setting, and three on/off rows. Row state comes from the nullable Boolean
 * states passed in, and the click handlers get the shared coroutine scope, stores and view model.
 * The work on toggle is done in those handlers, not here. The screen is stateless itself and reads
 * each State only during composition, so it recomposes when any of them changes.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.melsanix.voca.R

import app.login.ui.TopBarWithBack as SettingHeader

import app.prefs.LockscreenSettingsStore
import app.prefs.StudySettingsStore as SettingsToggleHandler
import app.prefs.UserRepository

import kotlinx.coroutines.CoroutineScope

import app.theme.AppFonts.typography as AppTextStyles
import app.theme.ColorPalette.Tone04 as ChevronTint

/**
 * Holds every dependency the screen needs so the composable body can be passed around as a single
 * callable object.
 */
@OptIn(ExperimentalMaterialApi::class)
class SettingContentLambda3(
    @JvmField val controller: NavController?,
    @JvmField val startScreenDisabled: State<Boolean?>,
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val bottomSheetState: ModalBottomSheetState,
    @JvmField val lockscreenStore: LockscreenSettingsStore,
    @JvmField val settingsRepo: UserRepository,
    @JvmField val viewModel: SettingViewModel,
    @JvmField val soundEnabled: State<Boolean?>,
    @JvmField val toggleHandler: SettingsToggleHandler,
    @JvmField val vibrateEnabled: State<Boolean?>
) {
    /**
     * Reads the passed-in states on each composition, so toggles reflect the latest stored values
     * without local state.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White)
        ) {
            SettingHeader(
                title = "\uccab\ud654\uba74 \uc124\uc815",
                onBack = NavigateBackAction(controller, 3)
            )
            // Fixed 56dp tall row; controller must be non-null here, otherwise composing this row
            // throws a NullPointerException.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable(onClick = NavigateToLockscreenSetting(controller!!)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 makes the label take all leftover width, which pushes the chevron to
                // the trailing edge.
                Text(
                    text = "\ubc30\uacbd\uc0ac\uc9c4 \ubc14\uafb8\uae30",
                    modifier = Modifier.weight(1f).padding(start = 20.dp),
                    color = Color.Gray,
                    style = AppTextStyles.body1Regular
                )
                // Decorative chevron with no content description, so accessibility services skip
                // it and read only the label.
                Icon(
                    painter = painterResource(R.drawable.item_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                    tint = ChevronTint
                )
            }
            // 저장된 값이 false일 때 켜진 상태로 표시
            SettingToggleItem(
                "\uccab\ud654\uba74 \uc0ac\uc6a9\ud558\uae30",
                startScreenDisabled.value == false,
                SettingActionHandler(
                    context,
                    scope,
                    startScreenDisabled as State<Boolean>,
                    bottomSheetState,
                    lockscreenStore,
                    settingsRepo,
                    viewModel
                )
            )
            // A null value, such as before the preference has loaded, shows the switch as on. The
            // last argument, 0 here and 1 for vibration, is the only thing telling the two
            // handlers apart.
            SettingToggleItem(
                stringResource(R.string.sound_setting),
                soundEnabled.value ?: true,
                PreferenceToggleHandler(scope, toggleHandler, 0)
            )
            SettingToggleItem(
                stringResource(R.string.vibrate_setting),
                vibrateEnabled.value ?: true,
                PreferenceToggleHandler(scope, toggleHandler, 1)
            )
        }
    }
}
