package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the settings screens do once the server has taken a request: after a nickname change, save
 * it, toast and go back.
 */
class SettingActionTask(
    private val scope: CoroutineScope,
    private val repository: UserRepository,
    private val context: Context,
    private val navController: NavController,
    private val nicknameState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch { nicknameChange(repository, context, navController, nicknameState) }
    }
}
