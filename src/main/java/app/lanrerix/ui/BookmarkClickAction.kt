/*
 * Builds click handlers for bookmarking and preview. The first overload's handler switches on
 * mode. Mode 0 adds wordIndex to the lockscreen view model, mode 1 removes it, and each also logs
 * an analytics event and shows a snackbar. Any other mode does nothing. The second overload's
 * handler launches the lockscreen preview in the given scope. Nothing runs when a handler is
 * built, only each time it is invoked.
 */
package app.lanrerix.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.melsanix.voca.lockscreen.removeFromList
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.inapp.home.setting.lockscreenPreviewAction
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import com.melsanix.voca.lockscreen.AppendWordIndexSuspend
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ScaffoldState

fun BookmarkClickAction(
    viewModel: LockscreenViewModel,
    wordIndex: Int,
    context: Context,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    mode: Int,
): () -> Unit = {
    // mode 0 adds the bookmark, mode 1 removes it
    when (mode) {
        0 -> {
            // runCatching covers only the start of the coroutine; an exception thrown inside it
            // surfaces through viewModelScope, not here.
            runCatching {
                viewModel.viewModelScope.launch {
                    AppendWordIndexSuspend(viewModel, wordIndex)(this)
                }
            }
            FirebaseAnalytics.getInstance(context)
                .logEvent("click_menunote_detail_bm_on", Bundle())
            // The snackbar launches in the caller's scope with no join on the add, so it can
            // appear before the add completes.
            scope.launch {
                ShowBookmarkAddedSnackbar(scaffoldState)
            }
        }
        1 -> {
            viewModel.viewModelScope.launch { viewModel.removeFromList(wordIndex) }
            FirebaseAnalytics.getInstance(context)
                .logEvent("click_menunote_detail_bm_off", Bundle())
            scope.launch {
                ShowBookmarkRemovedSnackbarAlt(scaffoldState)
            }
        }
    }
}

/**
 * Takes no mode; each invocation starts one lockscreenPreviewAction call with the given words and
 * index.
 */
fun BookmarkClickAction(
    scope: CoroutineScope,
    viewModel: SettingViewModel,
    words: List<Int>,
    index: Int,
    navController: NavController,
): () -> Unit = {
    scope.launch {
        lockscreenPreviewAction(viewModel, words, index, navController)
    }
}
