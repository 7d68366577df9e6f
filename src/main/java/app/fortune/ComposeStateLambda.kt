/*
 * Serves as a two-argument composable callback that shares one MutableState with its caller, with
 * its behavior chosen by variant. Variant 0 ignores both arguments and shows a web page whose URL
 * is read from the state. Variant 1 stores the two calendar days as a Pair. Any other variant
 * stores a MissionState built from a day and a count.
 */
package app.fortune

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.calendar3.CalendarDayInfo
import app.mission.dialog.MissionState
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState

class ComposeStateLambda(
    private val state: MutableState<Any?>,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        if (variant == 0) {
            renderWebView()
        } else if (variant == 1) {
            state.value = Pair(
                p1 as CalendarDayInfo,
                p2 as CalendarDayInfo,
            )
        } else {
            val day = (p1 as Number).toInt()
            // A null count leaves the state untouched, so the last mission value stays.
            val count = p2 as Int?
            if (count != null) {
                state.value = MissionState(day, count)
            }
        }
    }

    @Composable
    private fun renderWebView() {
        val navigator = rememberWebViewNavigator()
        val webViewState = rememberWebViewState(state.value as String)
        val client = AccompanistWebViewClient()
        val chromeClient = AccompanistWebChromeClient()
        WebView(
            state = webViewState,
            navigator = navigator,
            onCreated = WebViewSettingsConfigurer(),
            client = client,
            chromeClient = chromeClient,
        )
    }
}
