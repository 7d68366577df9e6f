/*
 * Starts a nickname update only when the edited nickname differs from the previous one and is not
 * null. It builds a SettingActionTask as the success callback and hands both to NicknameUpdateJob,
 * which runs in the view model's scope rather than the caller's.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.UserRepository

class NicknameSaveJob(
    private val previousNickname: MutableState<String?>,
    private val nicknameState: MutableState<String?>,
    private val tokenState: State<String?>,
    private val viewModel: SettingViewModel,
    private val jobScope: CoroutineScope,
    private val repository: UserRepository,
    private val context: Context,
    private val navController: NavController
) {
    operator fun invoke() {
        val old = previousNickname.value
        val current = nicknameState.value
        if (old != current && current != null) {
            // A missing token ends the call silently, and nothing is launched.
            val token = tokenState.value ?: return
            val callBack = SettingActionTask(
                jobScope, repository, context, navController, nicknameState
            )
            viewModel.viewModelScope.launch {
                NicknameUpdateJob(viewModel, token, current, callBack)()
            }
        }
    }
}
