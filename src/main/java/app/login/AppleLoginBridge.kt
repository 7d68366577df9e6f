/*
 * Exposes two JavaScript-callable methods to a WebView page, and both the success and the failure
 * call forward the page's string unchanged to onDismissRequest.
 */
package app.login

import android.content.Context
import android.webkit.JavascriptInterface

class AppleLoginBridge(
    private val context: Context,
    private val onDismissRequest: (String) -> Unit
) {
    @JavascriptInterface
    fun appleLoginFail(param: String) {
        onDismissRequest(param)
    }

    @JavascriptInterface
    fun appleLoginSuccess(param: String) {
        onDismissRequest(param)
    }
}
