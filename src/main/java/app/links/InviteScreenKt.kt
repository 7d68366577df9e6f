/*
 * Shows a full-screen white page that loads a URL in a WebView, with a title bar only when a label
 * is given. A back press steps back through the page's own history first and pops the navigation
 * stack only when no earlier page exists. The title bar's back action always pops the stack
 * directly.
 */
package app.links

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

import app.login.ui.TopBarWithBack as TitleBar
import app.fortune.WebViewSettingsConfigurer
import com.google.accompanist.web.AccompanistWebChromeClient as ChromeClient
import com.google.accompanist.web.AccompanistWebViewClient as WebClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState


@Composable
internal fun InviteScreen(url: String? = null, label: String? = null, navController: NavController,) {
    // The same navigator goes to the WebView and to the BackHandler, so the handler can see the
    // page history.
    val navigator = rememberWebViewNavigator()
    val context = LocalContext.current
    val state = rememberWebViewState(url.toString())
    val client = WebClient()
    val chromeClient = ChromeClient()

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title bar is only shown when a title is given
        if (label != null) {
            TitleBar(label, 52) { navController.popBackStack() }
        }
        // Passing false turns off the WebView's own back-press capture, which leaves the choice to
        // the BackHandler below. WebViewSettingsConfigurer fills the onCreated slot.
        WebView(state, Modifier, false, navigator, WebViewSettingsConfigurer(), client = client, chromeClient = chromeClient)
    }
    BackHandler(true) { if (navigator.canGoBack) navigator.navigateBack() else navController.popBackStack() }
}
