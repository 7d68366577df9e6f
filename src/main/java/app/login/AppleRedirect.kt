package app.login

import android.content.Context

/**
 * Passes on the page Apple's sign-in lands on: the backend's answer to Apple's form post at its
 * redirect URI (`/auth/login/apple`), whose address carries "sns,code,payload" for
 * [DeepLinkCoroutine]. Apple's own pages, finished on the way, are left alone.
 */
fun handleRedirect(url: String, result: (String) -> Unit, @Suppress("UNUSED_PARAMETER") context: Context) {
    if (url.contains("/auth/login/apple,") && url.split(",").size >= 3) {
        result(url)
    }
}
