package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the settings screens do once the server has taken a request, picked by the constructor:
 * kind 0 after a nickname change (save it, toast, go back), kind 1 after a logout (turn the lock
 * screen off and sign out of the sign-in provider).
 */
class SettingActionTask private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val repository: UserRepository,
    private val context: Context,
    private val navController: NavController,
    private val extra: Any?,
) : () -> Unit {

    constructor(
        scope: CoroutineScope,
        repository: UserRepository,
        context: Context,
        navController: NavController,
        nicknameState: MutableState<String?>,
    ) : this(0, scope, repository, context, navController, nicknameState)

    constructor(
        scope: CoroutineScope,
        settingsStore: LockscreenSettingsStore,
        context: Context,
        repository: UserRepository,
        navController: NavController,
    ) : this(1, scope, repository, context, navController, settingsStore)

    override fun invoke() {
        when (kind) {
            0 -> scope.launch { nicknameChange(repository, context, navController, extra as MutableState<String?>) }
            else -> scope.launch(block = ObserveLockScreenCoroutine(extra as LockscreenSettingsStore, context, repository, scope, navController))
        }
    }
}
