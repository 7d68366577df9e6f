/*
 * Builds the two halves of the account withdrawal flow: a full page whose bottom button raises a
 * modal sheet, and that sheet's body with withdraw and cancel buttons. Both use one
 * ModalBottomSheetState and a CoroutineScope supplied by the caller, because showing and hiding
 * the sheet suspend and must run in a coroutine. The withdraw path reads the token and reason
 * states only at tap time. It passes them to saveSettingAction together with a UiActionTask kind 7
 * as the follow-up lambda.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.banner.UiActionTask
import app.login.ui.ActionButton
import app.login.ui.TopBarWithBack
import app.prefs.UserRepository
import app.theme.AppFonts
import app.theme.ColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The withdrawal page (SecessionPage): a top bar with back, and the button that opens the
 * confirmation sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SheetContentBody(
    navController: NavController,
    termsState: State<*>,
    userState: State<*>,
    scope: CoroutineScope,
    reasonState: MutableState<*>,
    viewModel: SettingViewModel,
    showSheetState: MutableState<*>,
    sheetState: ModalBottomSheetState,
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        TopBarWithBack(title = "탈퇴하기", onBack = NavigateBackAction(navController, 0))
        // The weighted spacer takes all height left in the column, which pushes the button to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // show() suspends while the sheet animates, so it is launched in the scope rather than
        // called straight from the click handler.
        ActionButton(
            modifier = Modifier.padding(20.dp).fillMaxWidth(),
            backgroundColor = Color.Black,
            title = "탈퇴하기",
            textColor = Color.White,
            onClick = { scope.launch { sheetState.show() } },
        )
    }
}

/**
 * The withdrawal confirmation sheet: withdraw sends the request with the access token and the
 * picked reason, then UiActionTask 7 turns the lock screen off and signs out; cancel hides the
 * sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.ScrollStateCollector(
    tokenState: State<*>,
    viewModel: SettingViewModel,
    reasonState: MutableState<*>,
    context: Context,
    scope: CoroutineScope,
    userRepository: UserRepository,
    navController: NavController,
    sheetState: ModalBottomSheetState,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = "탈퇴하기", color = Color.Black, style = AppFonts.typography.headlineBold)
        // A padding-only spacer adds a 40dp gap under the title.
        Spacer(modifier = Modifier.padding(bottom = 40.dp))
        ActionButton(
            modifier = Modifier.padding(bottom = 12.dp),
            backgroundColor = Color.Black,
            title = "탈퇴하기",
            textColor = Color.White,
            onClick = {
                // Without a token the tap does nothing.
                val token = tokenState.value as String?
                if (token != null) {
                    // The request runs in viewModelScope, not the composition's scope, so it goes
                    // on if the sheet or page leaves composition; it is cancelled only when the
                    // ViewModel is cleared.
                    viewModel.viewModelScope.launch {
                        // A null reason is sent as an empty string; any other value is sent as its
                        // toString(). When the trailing lambda runs is decided by
                        // saveSettingAction.
                        saveSettingAction(viewModel, token, reasonState.value?.toString() ?: "") { UiActionTask(context, scope, userRepository, navController, 7)() }
                    }
                }
            },
        )
        // Cancel only hides the sheet; the picked reason stays in reasonState.
        ActionButton(
            modifier = Modifier,
            backgroundColor = ColorPalette.Tone05,
            title = "취소",
            textColor = Color.Black,
            onClick = { scope.launch { sheetState.hide() } },
        )
    }
}
