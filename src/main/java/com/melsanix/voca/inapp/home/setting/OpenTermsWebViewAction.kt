/*
 * Navigates to the WebView route with one URL-encoded blog post address as a single segment, plus
 * a title segment.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController
import java.net.URLEncoder

class OpenTermsWebViewAction(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        navController?.navigate(
            "WebView/${URLEncoder.encode("https://blog.example/sampleblog/223141012298")}/자주하는질문"
        )
    }
}
