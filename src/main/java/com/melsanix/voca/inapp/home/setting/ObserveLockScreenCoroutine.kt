/*
 * Launch block that turns the lock screen off. It stores the disabled flag, stops
 * LockScreenService, and then collects the repository's snsTypeFlow with a
 * SignOutByProviderCollector. That collector is built from the scope held at construction, not
 * from the coroutineScope argument. collect keeps the coroutine suspended until the flow completes
 * or the scope is cancelled.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.melsanix.voca.service.LockScreenService
import kotlinx.coroutines.CoroutineScope
import app.prefs.LockscreenSettingsStore as LockScreenController
import app.prefs.UserRepository as LockScreenModel

class ObserveLockScreenCoroutine(
    private val lockScreenController: LockScreenController,
    private val context: Context,
    private val lockScreenViewModel: LockScreenModel,
    private val scope: CoroutineScope,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        lockScreenController.setDisabled(true)
        context.stopService(
            Intent(context, LockScreenService::class.java)
        )
        lockScreenViewModel.snsTypeFlow
            .collect(SignOutByProviderCollector(context, scope, navController))
    }
}
