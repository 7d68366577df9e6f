/*
 * Starts the lock-screen service and routes word-category flow emissions to a signup collector,
 * but only while an access token is present.
 */
package app.signin

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.prefs.UserRepository
import app.reminder.ReminderHelper
import com.melsanix.data.auth.AccessToken
import kotlinx.coroutines.CoroutineScope

suspend fun AccessTokenCollector(
    context: Context,
    scope: CoroutineScope,
    authViewModel: UserRepository,
    token: State<AccessToken?>,
    navController: NavController,
    tokenState: State<Any?>
) {
    if (token.value != null) {
        ReminderHelper.startLockScreenService(context, scope)
        // Suspends as long as the flow keeps emitting; with a null token the function returns at
        // once.
        authViewModel.wordCategoryNameFlow.collect(AnalyticsSignupCollector(navController, context, tokenState))
    }
}
