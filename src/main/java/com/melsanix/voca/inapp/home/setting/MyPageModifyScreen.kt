/*
 * Shows the stored nickname in a text field and marks the field as an error while the server's
 * last answer is the duplicate code. Compose state holders carry everything: one effect fills the
 * token and both nickname copies from the user DataStore, and another effect mirrors the view
 * model's error codes into the duplicate flag. Typing updates the edited copy and clears the flag.
 * The save button passes all of these holders to ActionLambda.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.home.alarm.ActionLambda
import app.login.ui.TopBarWithBack as TitleTopBar
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import kotlinx.coroutines.flow.first
import viewmodel.currentViewModelStoreOwner

/**
 * The nickname change page that My page opens ("MyPageModify"): the stored nickname to edit, saved
 * through [ActionLambda]'s save branch ([NicknameSaveJob]); the server's duplicate answer (3) is shown.
 */
@Composable
fun MyPageModifyScreen(navController: NavController) {
    val context = LocalContext.current
    // A view model asked for with the same owner and key is the same instance, so error codes sent
    // by other setting code with that key reach this page.
    val settingViewModel: SettingViewModel = viewModel(currentViewModelStoreOwner(), "SettingViewModel")
    val repository = remember { UserRepository(context.userInfoDataStore) }
    val previousNickname = remember { mutableStateOf<String?>(null) }
    // Stays null until the first read finishes, and the field shows an empty string until then.
    val nickname = remember { mutableStateOf<String?>(null) }
    val duplicate = remember { mutableStateOf(false) }
    val token = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Runs once per entry into composition and reads each flow's first value only. The loaded
    // nickname goes into both holders, so previousNickname keeps the value apart from the user's
    // edits.
    LaunchedEffect(Unit) {
        token.value = repository.accessTokenFlow.first()
        previousNickname.value = repository.nicknameFlow.first()
        nickname.value = previousNickname.value
    }
    // Every emitted code overwrites the flag: 3 sets it and any other code clears it.
    LaunchedEffect(Unit) { settingViewModel.errorCode.collect { duplicate.value = it == 3 } }
    Column {
        TitleTopBar("닉네임 변경") { navController.popBackStack() }
        // Each keystroke clears the duplicate flag, so the warning shows only until the user
        // edits.
        OutlinedTextField(
            value = nickname.value ?: "",
            onValueChange = { nickname.value = it; duplicate.value = false },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            isError = duplicate.value,
        )
        if (duplicate.value) Text("이미 사용 중인 닉네임이에요", modifier = Modifier.padding(horizontal = 16.dp))
        Button(
            onClick = ActionLambda(scope, previousNickname, nickname, token, settingViewModel, repository, context, navController),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { Text("저장") }
    }
}
