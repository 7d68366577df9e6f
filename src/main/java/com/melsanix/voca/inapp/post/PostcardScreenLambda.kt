package com.melsanix.voca.inapp.post

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState

import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.setting.SettingActionHandler

import app.theme.AppFonts.typography as AppTypography
import util.nonScaledSp

/**
 * The post box page under the sheet: a top bar (back icon, the title of the current postcard
 * mode and, while writing, the received-card badge) above the post box web view.
 */
class PostcardScreenLambda(
    val sheetState: WebViewState,
    val postcardRouter: WebViewNavigator,
    val sheetConfig: AccompanistWebViewClient,
    val sheetContentDefs: BackStateChromeClient,
    val sheetOpenState: MutableState<WebView?>,
    val navController: NavController,
    val pendingActionState: MutableState<Boolean>,
    val cardSideState: MutableState<Boolean>,
    val postcardModeState: MutableState<String>,
    cardCountState: State<Any?>,
    userState: State<Any?>,
    val context: Context,
    loadingState: State<Any?>
) {
    /**
     * Stored as State, so nothing in this lambda can write the card count, user or loading values.
     */
    val cardCountState: State<Any?> = cardCountState
    val userState: State<Any?> = userState
    val loadingState: State<Any?> = loadingState

    @Composable
    operator fun invoke() {
        // These locals only rename the properties. cardSide holds userState and cardSideValue
        // holds context, whatever their names suggest.
        val modalBottomSheetState = sheetState
        val cardSideModalBottomSheetLayout = postcardRouter
        val topBarLayout = sheetConfig
        val contentPadding = sheetContentDefs
        val sizes = sheetOpenState
        val quotes = navController
        val areQuotesRequested = pendingActionState
        val cardsView = cardSideState
        val cardSide = userState
        val cardSideValue = context
        val cardSideModeValue = loadingState
        Column {
            // System bar padding comes before display cutout padding, and both come before the
            // background. The color therefore fills only the area inside those insets.
            Box(
                Modifier.systemBarsPadding().displayCutoutPadding().fillMaxWidth()
                    .background(Color.White).height(55.dp)
            ) {
                // The back icon goes back the same way as the system back press.
                Icon(
                    painterResource(R.drawable.item_arrow_back),
                    null,
                    Modifier.align(Alignment.CenterStart).padding(12.dp).size(24.dp).clickable {
                        handleWebNavigation(sizes.value, cardSideModalBottomSheetLayout, quotes, areQuotesRequested.value, cardsView.value)
                    }
                )
                // All three titles share this one style: the theme header, Color.Black, and font size 18.
                val commonData = AppTypography.navigationTitleBold.copy(color = Color.Black, fontSize = 18.nonScaledSp)
                // Top bar title (and, while writing, the card counter) for the current postcard mode
                val value = postcardModeState.value as String
                when (value) {
                    "readPostcard" -> {
                        Text("받은 카드", Modifier.align(Alignment.Center), style = commonData)
                    }
                    "replyPostcard" -> {
                        Text("답장 쓰기", Modifier.align(Alignment.Center), style = commonData)
                    }
                    "writePostcard" -> {
                        Text("카드 쓰기", Modifier.align(Alignment.Center), style = commonData)
                        // The cast fails on null, and toInt truncates, so a count of 3.9 shows as 3.
                        val cardCount = cardCountState.value as Number
                        // Tapping the badge opens the received cards inside the web page.
                        PostBoxBadge(Modifier.align(Alignment.CenterEnd).padding(end = 5.dp), cardCount.toInt()) {
                            sizes.value?.loadUrl("javascript:goToReceivePostcardPage()")
                        }
                    }
                }
            }
            // Rebuilt on every run from the sheet-open state, user, context, loading, mode, card side
            // and nav controller; it sets up the web view once created and adds its script bridge.
            val bundleDefaultView = SettingActionHandler(sizes, cardSide, cardSideValue, cardSideModeValue, postcardModeState, cardsView, quotes)
            WebView(modalBottomSheetState, captureBackPresses = false, navigator = cardSideModalBottomSheetLayout, onCreated = bundleDefaultView, client = topBarLayout, chromeClient = contentPadding)
        }
    }
}
