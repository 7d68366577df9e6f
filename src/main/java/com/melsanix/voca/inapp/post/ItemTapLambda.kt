/*
 * Runs after the lock-screen confirmation sheet reports a choice, as a suspend block launched on a
 * coroutine scope. It first launches a receive-card action on the view model's scope. When not
 * enabled, it falls back to handleWebNavigation with the current WebView, navigator and Boolean
 * states. When enabled, it hides the sheet, launches a send-card action, waits briefly, launches a
 * date action with the current time and starts LockScreenService in the foreground.
 */
package com.melsanix.voca.inapp.post

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.melsanix.voca.service.LockScreenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.accompanist.web.WebViewNavigator as WebClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterialApi::class)
internal class ItemTapLambda(
    private val viewModel: PostBoxViewModel,
    private val enabled: Boolean,
    private val sheetState: ModalBottomSheetState,
    private val context: Context,
    private val webClient: WebClient,
    private val navController: NavController?,
    private val webViewState: MutableState<WebView?>,
    private val enabledState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The receive action is launched before the branch, so it runs in both cases and on
        // viewModelScope, independent of the scope running this block.
        viewModel.viewModelScope.launch { CardReceiveActionCoroutine(viewModel, false)() }
        if (enabled) {
            sheetState.hide()
        } else {
            // Not confirmed: only the web page navigation runs.
            handleWebNavigation(
                webViewState.value,
                webClient,
                navController,
                enabledState.value,
                flagState.value,
            )
            return
        }
        viewModel.viewModelScope.launch { CardSendActionCoroutine(viewModel, false)() }
        // Suspends 300 ms between launching the send action and the date action; the send action
        // runs in its own coroutine, so this does not wait for it to finish.
        delay(300L)
        val testCalendar: Calendar = Calendar.getInstance()
        testCalendar.setTime(Date())
        // The formatter and the calendar set to the current time are handed to
        // PostBoxDateCoroutine together.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN)
        viewModel.viewModelScope.launch { PostBoxDateCoroutine(viewModel, dateFormat, testCalendar)() }
        // A service started with startForegroundService must call startForeground soon after, or
        // the platform stops it.
        context.startForegroundService(Intent(context, LockScreenService::class.java))
    }
}
