/*
 * Builds the composable content of the lock-screen confirmation bottom sheet for the post box. It
 * reads the title and description from string resources and shows them in ConfirmBottomSheet. The
 * sheet's click result goes to a PostBoxToggleCallback built from the same sheet state, web state,
 * navigator, view model and coroutine scope held here. That callback launches ItemTapLambda, so
 * the states passed in here are the ones it later hides or reads for navigation.
 */
package com.melsanix.voca.inapp.post

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.home.LockScreenOffSheet as ConfirmBottomSheet
import com.melsanix.voca.R
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.web.WebViewNavigator as WebClient

@OptIn(ExperimentalMaterialApi::class)
internal class PostBoxBottomSheetContent(
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
    private val webViewState: MutableState<WebView?>,
    private val enabledState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val navController: NavController?,
    private val webClient: WebClient,
    private val viewModel: PostBoxViewModel,
    private val coroutineScope: CoroutineScope,
) {
    /** Content of the bottom sheet layout. */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val title: String = stringResource(R.string.lockscreen_off_post_to_you_bottom_sheet_title)
        val description: String = stringResource(R.string.lockscreen_off_post_to_you_bottom_sheet_dec)
        // A new PostBoxToggleCallback is created on each recomposition; it holds no state of its
        // own, only the references captured here.
        ConfirmBottomSheet(
            title = title,
            description = description,
            sheetState = sheetState,
            onClick = PostBoxToggleCallback(
                context,
                sheetState,
                webViewState,
                enabledState,
                flagState,
                navController,
                webClient,
                viewModel,
                coroutineScope,
            ),
        )
    }
}
