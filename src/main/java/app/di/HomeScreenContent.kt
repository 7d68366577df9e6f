/*
 * Home screen root: it starts the init and view-model tasks once, toasts each new loading message,
 * and shows a spinner dialog that cannot be dismissed over the themed navigation surface while
 * isLoading is true.
 */
package app.di

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppTheme
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.inapp.home.home.HomeViewModel

@Composable
fun HomeScreenContent(activity: MainActivity) {
    // The fixed key returns the same HomeViewModel from the owner's store across recompositions.
    val viewModel: HomeViewModel = viewModel(
        key = "HomeViewModel",
    )

    LaunchedEffect(Unit) {
        LaunchedInitTask(activity, viewModel).run()
    }
    LaunchedEffect(Unit) {
        LaunchedViewModelTask(activity, viewModel).run()
    }

    val loadingState = activity.loadingHelper.message.collectAsStateWithLifecycle()
    // Keyed on the message, so the effect restarts for each new value; the same text twice in a
    // row does not toast again.
    LaunchedEffect(loadingState.value) {
        ErrorToastEffect(loadingState, activity).run()
    }

    Box {
        val isLoadingVisible by activity.loadingHelper.isLoading.collectAsStateWithLifecycle()
        if (isLoadingVisible) {
            // usePlatformDefaultWidth = false lets the 120dp spinner card size itself instead of
            // stretching to the platform dialog width.
            Dialog(
                onDismissRequest = EmptyCallback, // 배경 터치로 닫기 방지
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                LoadingSpinnerContent()
            }
        }

        AppTheme {
            SurfaceBackground()
        }
    }
}
