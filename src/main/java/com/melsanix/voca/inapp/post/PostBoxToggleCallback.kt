/*
 * Turns the confirmation sheet's Boolean click result into coroutine work. Each call launches a
 * new ItemTapLambda on the given scope, passing the Boolean as its enabled flag together with the
 * captured sheet, web and view-model state. Calls are not de-duplicated, so repeated clicks start
 * independent runs.
 */
package com.melsanix.voca.inapp.post

import android.content.Context
import android.webkit.WebView
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.web.WebViewNavigator as WebClient

@OptIn(ExperimentalMaterialApi::class)
internal class PostBoxToggleCallback(
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
    private val webViewState: MutableState<WebView?>,
    private val enabledState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val navController: NavController?,
    private val webClient: WebClient,
    private val viewModel: PostBoxViewModel,
    private val coroutineScope: CoroutineScope,
) : (Boolean) -> Unit {
    override fun invoke(receiveEnabled: Boolean) {
        // launch returns at once; the sheet hide, delay and service start happen inside the
        // launched coroutine.
        coroutineScope.launch(block = ItemTapLambda(
            viewModel,
            receiveEnabled,
            sheetState,
            context,
            webClient,
            navController,
            webViewState,
            enabledState,
            flagState,
        ))
    }
}
