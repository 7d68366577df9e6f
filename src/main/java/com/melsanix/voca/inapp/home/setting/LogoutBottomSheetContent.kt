/*
 * Builds the logout confirmation bottom sheet and the sign-out entry point behind it. The column
 * shows a title and a question, then two ActionButtons. The confirm button passes this sheet's
 * scope, repository, view model, store, context and controller on to ProfileSignOut. The cancel
 * button only hides the sheet. ProfileSignOut builds a SettingActions with mode 0 and runs it at
 * once, so all logout work happens there and not in this composable.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.login.ui.ActionButton
import app.theme.ColorPalette
import app.theme.AppFonts
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ModalBottomSheetState is an experimental Material API, so callers and this function must opt in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ColumnScope.LogoutBottomSheetContent(
    scope: CoroutineScope,
    userRepository: UserRepository,
    viewModel: SettingViewModel,
    settingsStore: LockscreenSettingsStore,
    context: Context,
    navController: NavController?,
    sheetState: ModalBottomSheetState,
) {
    val typography = AppFonts.typography

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "로그아웃",
            color = Color.Black,
            style = typography.headlineBold,
        )
        Text(
            text = "정말 로그아웃 하시겠어요?",
            color = ColorPalette.Tone03,
            modifier = Modifier.padding(top = 12.dp, bottom = 40.dp),
            style = typography.body2Regular
        )
        // The confirm button does not hide the sheet itself; dismissal and navigation are left to
        // the logout flow started by ProfileSignOut.
        ActionButton(
            modifier = Modifier.padding(bottom = 12.dp),
            backgroundColor = Color.Black,
            title = "로그아웃",
            textColor = Color.White,
            onClick = {
                ProfileSignOut(
                    scope = scope,
                    userRepository = userRepository,
                    viewModel = viewModel,
                    lockscreenSettingsStore = settingsStore,
                    context = context,
                    navController = navController,
                )
            }
        )
        // The hide call below suspends, so the click launches it on the passed scope instead of
        // calling it directly from the non-suspending callback.
        ActionButton(
            modifier = Modifier,
            backgroundColor = Color.White,
            title = "취소",
            textColor = ColorPalette.Tone04,
            textStyle = typography.buttonTitleBold,
            onClick = {
                scope.launch { sheetState.hide() }
            }
        )
    }
}

/**
 * Logs out: SettingActions 0 collects the access token, sends the logout and then turns the lock
 * screen off and signs out of the sign-in provider.
 */
internal fun ProfileSignOut(
    scope: CoroutineScope,
    userRepository: UserRepository,
    viewModel: SettingViewModel,
    lockscreenSettingsStore: LockscreenSettingsStore,
    context: Context,
    navController: NavController?,
) {
    // The trailing parentheses invoke the newly built SettingActions right away; nothing keeps a
    // reference to it afterward.
    SettingActions(scope, userRepository, viewModel, lockscreenSettingsStore, context, navController, 0)()
}
