/*
 * Shows the postcard web pages. `PostBoxScreen` builds a URL from a page address, the stored token
 * and an optional card id, then shows the page inside a modal bottom sheet layout and sends every
 * system back press to `handleWebNavigation`. The remembered holders (the `WebView` reference,
 * `canGoBack`, `openState`, `smallState`) go to both the sheet content and the page content, so
 * both sides share the same values. The two `NavController` helpers encode a page address into the
 * `postBoxWebViewRoute` route, and `addPostBoxGraph` registers that route and hands its arguments
 * to `PostBoxScreen`. `PostBoxBadge` draws a clickable icon with a yellow count bubble and a popup
 * count text.
 */
package com.melsanix.voca.inapp.post

import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.melsanix.voca.R
import util.nonScaledSp
import app.prefs.userInfoDataStore
import app.prefs.UserRepository
import app.ops.TensorUtils.appendQueryParameters as buildUrl

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PostBoxScreen(
    viewModel: PostBoxViewModel = hiltViewModel(),
    navController: NavController? = null,
    postBoxUrl: String = "https://postcard.example/write/default",
    postReceiveCardId: Int? = null
) {
    val applicationContext = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Starts as "" until the flow emits, so the first URL is built with an empty token and rebuilt
    // on the recomposition that follows an emission.
    val isToken by viewModel.userInfoFlow.collectAsState(initial = "")
    // Starts false, so before the stored flag arrives a positive card id can still be appended.
    val getLockScreenOnOffState = viewModel.lockscreenOffTimeFlow.collectAsState(initial = false)
    // Rejecting HalfExpanded leaves the sheet only two states it can move to: Hidden or Expanded.
    val coroutineState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
    )
    // Holds the latest `friendCodeFlow` value, shown as "" until the DataStore emits; the next
    // state does the same with `nicknameFlow`.
    val getUserLevelState =
        UserRepository(applicationContext.userInfoDataStore).friendCodeFlow.collectAsState(
            initial = ""
        )
    val getUserOpenCountState =
        UserRepository(applicationContext.userInfoDataStore).nicknameFlow.collectAsState(
            initial = ""
        )
    val navigator = rememberWebViewNavigator()

    // card_id is only sent while the lock screen flag is off and the id is positive
    val postBoxWebView = buildUrl(
        urlString = postBoxUrl,
        "token" to isToken,
        "card_id" to if ((postReceiveCardId != null && getLockScreenOnOffState.value == false) && postReceiveCardId > 0) postReceiveCardId.toString() else null
    )
    // The URL is recomputed on each recomposition, so a token or flag that arrives later produces
    // a new value here; for the route's default card id 0 the `card_id` pair carries null.
    val webViewState = rememberWebViewState(url = postBoxWebView)

    // Stays null until a `WebView` is stored; while it is null, `handleWebNavigation`'s safe call
    // skips the JavaScript call.
    val sideNm = remember { mutableStateOf<WebView?>(null) }
    val smallState = remember { mutableStateOf("") }
    val openState = remember { mutableStateOf(false) }
    // Lifecycle-aware collection, so the badge count stops being collected while the screen is
    // below STARTED.
    val receivedCardCountState = viewModel.badgeCount.collectAsStateWithLifecycle()
    val canGoBack = remember { mutableStateOf(false) }
    val webViewClient = AccompanistWebViewClient()
    val webInterface = BackStateChromeClient(canGoBack)

    // Restarts whenever the `smallState` string changes, cancelling any run still in progress.
    LaunchedEffect(key1 = smallState.value) {
        LoadPostcardPrefsCoroutine(applicationContext, smallState)()
    }

    // Restarts when either the flag or `smallState` changes; the `State` holders themselves are
    // passed, so the coroutine can read values that change later.
    LaunchedEffect(key1 = getLockScreenOnOffState.value, key2 = smallState.value) {
        ShowPostcardSheetCoroutine(
            coroutineState,
            smallState,
            getLockScreenOnOffState
        )()
    }

    // Keyed on `Unit`, so `refreshPostBox` runs once when the screen enters composition; dispose
    // has nothing to undo.
    DisposableEffect(Unit) {
        viewModel.refreshPostBox()
        onDispose { }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            PostBoxBottomSheetContent(
                applicationContext,
                coroutineState,
                sideNm,
                canGoBack,
                openState,
                navController,
                navigator,
                viewModel,
                coroutineScope
            )(this)
        },
        sheetState = coroutineState,
        sheetShape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp, 0.dp, 0.dp)
    ) {
        PostcardScreenLambda(
            webViewState,
            navigator,
            webViewClient,
            webInterface,
            sideNm,
            navController!!,
            canGoBack,
            openState,
            smallState,
            receivedCardCountState,
            getUserLevelState,
            applicationContext,
            getUserOpenCountState
        )()
    }
    // Always enabled, so no back press here falls through to the default pop; the current state
    // values are read at press time.
    BackHandler(enabled = true) {
        handleWebNavigation(sideNm.value, navigator, navController, canGoBack.value, openState.value)
    }
}

@Composable
fun PostBoxBadge(
    modifier: Modifier = Modifier,
    count: Int = 3,
    onClick: () -> Unit = {}
) {

    Box(
        modifier = modifier.composed {
            // Inside `composed`, each badge remembers its own interaction source; a null
            // indication means no ripple on tap.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
        }
    ) {
        Box(
            modifier = Modifier.padding(
                start = 0.dp, top = 2.dp, end = 8.dp,
            )
        ) {
            Image(
                painter = painterResource(id = R.drawable.post_box_letter_small), // 우체통 아이콘 리소스
                contentDescription = null,
                modifier = Modifier.size(29.dp)
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 1.dp)
                .sizeIn(minWidth = 18.dp, minHeight = 18.dp)
                .background(
                    Color(0xFFFFD60A),
                    shape = CircleShape
                ) // 원형으로 만들기
        ) {
            Text(
                text = if (count > 99) "99+" else count.toString(),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = Color(0xB3000000), // 텍스트 색상
                    fontSize = 10.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                )
            )
        }
        val density = LocalDensity.current
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            // The popup is anchored to this bottom-centre box and placed by the provider using the
            // current density.
            Popup(popupPositionProvider = PostPopupPositionProvider(density)) {
                ReceivedCardCountText(count)
            }
        }
    }
}

/**
 * Encoding keeps the address's slashes and colon inside one path segment; for example, id 5 gives
 * the route plus the encoded address and "?postReceiveCardId=5".
 */
fun NavController.navigateToInbox(postReceiveCardId: Int = 0) {
    navigate(
        route = "postBoxWebViewRoute/" +
                Uri.encode("https://postcard.example/inbox") +
                "?postReceiveCardId=" + postReceiveCardId,
        navOptions = null
    )
}

/**
 * Leaves out the query, so the destination receives its default card id of 0.
 */
fun NavController.navigateToWriteDefault() {
    navigate(
        route = "postBoxWebViewRoute/${Uri.encode("https://postcard.example/write/default")}",
        navOptions = null
    )
}

fun NavGraphBuilder.addPostBoxGraph(navController: NavHostController) {
    // This pattern matches the strings built by both helpers above; the query part is optional
    // because the card id has a default.
    composable(
        route = "postBoxWebViewRoute/{webLinkUrlData}?postReceiveCardId={postReceiveCardId}",
        arguments = listOf(
            navArgument("webLinkUrlData") {
                type = NavType.StringType
            },
            navArgument("postReceiveCardId") {
                // optional argument 설정
                defaultValue = 0  // 기본값 설정
                // An integer type with default 0, so routes without the query still match.
                type = NavType.IntType
            }
        )
    ) { entry ->
        // Bundle.getInt gives 0 for an absent card id; the url falls back to the write page.
        PostBoxScreen(
            navController = navController,
            postBoxUrl = entry.arguments?.getString("webLinkUrlData") ?: "https://postcard.example/write/default",
            postReceiveCardId = entry.arguments?.getInt("postReceiveCardId")
        )
    }
}

// Back press: opens the write page, leaves the screen, or goes back inside the web view
fun handleWebNavigation(
    webView: WebView?,
    webNavigation: WebViewNavigator,
    back: NavController?,
    chromeState: Boolean?,
    isWritePage: Boolean
) {
    // The write-page flag is checked first and wins over the back-stack state.
    if (isWritePage) {
        webView?.loadUrl(
            "javascript:goToWritePostcardPage()"
        )
    } else if (chromeState == false) {
        // Only an explicit false leaves the screen; true and null both fall through to navigation
        // inside the web view.
        back?.popBackStack()
    } else {
        // For example, with the flag false and `chromeState` true, the web view goes back one page
        // instead of the screen being popped.
        webNavigation.navigateBack()
    }
}
