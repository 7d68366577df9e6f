/*
 * Opens the WebView route for the blog's notice list. The page URL is URL-encoded, so its slashes
 * and query characters stay inside one route segment, followed by a title segment.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController
import java.net.URLEncoder

class OpenNoticeWebViewAction(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        navController?.navigate(
            "WebView/${URLEncoder.encode("https://blog.example/PostList?blogId=sampleblog&from=postList&categoryNo=2")}/공지사항"
        )
    }
}
