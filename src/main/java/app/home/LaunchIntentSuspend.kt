package app.home

import kotlinx.coroutines.flow.first
import android.content.Context
import android.content.Intent
import app.reminder.ReminderHelper
import app.prefs.LockscreenSettingsStore
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Starts [intent]. When the store's flag is set, the view model and the store are
 * updated first; failures while updating are ignored.
 */
internal suspend fun launchIntentSuspend(
    repository: LockscreenSettingsStore,
    viewModel: HomeViewModel,
    context: Context,
    intent: Intent,
    scope: CoroutineScope,
) {
    val flag = repository.disableFlow.first() as Boolean?
    if (flag != true) {
        startActivitySafely(context, intent)
        return
    }
    viewModel.logCurrentTime()
    // If setLogout or the helper throws, the intent is still launched below.
    try {
        repository.setLogout(false)
        ReminderHelper.runLockScreenService(context, scope, true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // failures are ignored
    }
    startActivitySafely(context, intent)
}

private fun startActivitySafely(context: Context, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    // The log line is written even when the intent is null and nothing is started.
    if (intent == null) {
        return
    }
    context.startActivity(intent)
}
