/*
 * Configures a newly created WebView: zoom is supported, text zoom is fixed at 100 percent,
 * JavaScript and DOM storage are enabled, and scripts cannot open windows on their own.
 */
package app.fortune

import android.webkit.WebView

class WebViewSettingsConfigurer : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.settings.apply {
            setSupportZoom(true)
            textZoom = 100
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            // Together with loadWithOverviewMode, pages use their viewport width and open zoomed
            // out to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
        }
    }
}
