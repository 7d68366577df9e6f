/*
 * Shows Apple's sign-in authorization page in an embedded WebView and passes every finished page
 * URL, along with the stored result callback and context, to handleRedirect. The factory builds
 * and configures the WebView once and installs the page-finished hook. The update lambda then
 * loads the authorization URL, so the page is loaded only after the WebView is configured.
 */
package app.login

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

class AppleSignInContent(
    private val result: (String) -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
        ) {
            // Asks for both an authorization code and an ID token, which are returned to the
            // redirect URI by form POST.
            val signInWithAppleURL =
                "https://appleid.apple.com/auth/authorize?client_id=YOUR_APPLE_SERVICE_ID&redirect_uri=https://api.sample-service.example%2Fauth%2Flogin%2Fapple&response_type=code%20id_token&scope=email%20name&response_mode=form_post&frame_id=12e7f26a-439b-4492-83b2-e900f355bf17&m=22&v=1.5.4"
            // The lambda is remembered with the URL as its key, so recomposition reuses the same
            // update lambda and makes a new one only if the URL changes.
            val loadSignInPage = remember(signInWithAppleURL) {
                { webView: WebView ->
                    webView.settings.javaScriptCanOpenWindowsAutomatically = true
                    webView.loadUrl(signInWithAppleURL)
                }
            }
            AndroidView(
                factory = { ctx ->
                    WebView(ctx).apply {
                        settings.javaScriptEnabled = true
                        settings.useWideViewPort = true // HTML의 뷰포트 메타 태그로 반응
                        settings.loadWithOverviewMode = true // 화면 크기에 맞게 전체 페이지 표시
                        settings.setSupportMultipleWindows(true) // 새창 사용 true로 해야 javascript alert 창 실행 가능
                        settings.javaScriptCanOpenWindowsAutomatically = true // window.open 사용 여부(native는 false)
                        settings.domStorageEnabled = true
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                // Runs for every page that finishes loading, including each
                                // redirect step. A null URL is passed on as an empty string.
                                handleRedirect(url.orEmpty(), result, context)
                            }
                        }
                    }
                },
                update = loadSignInPage
            )
        }
    }
}
