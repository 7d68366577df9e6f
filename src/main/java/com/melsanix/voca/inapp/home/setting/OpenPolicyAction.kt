/*
 * Opens the policy page through the WebView route; the URL is encoded so its slashes don't split
 * the route's path segments.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController
import java.net.URLEncoder

val OpenPolicyAction: (NavController?) -> Unit = { navController ->
    val policyUrl = "https://www.wordstudy.example/policy"
    val encodedUrl = URLEncoder.encode(policyUrl)
    navController?.navigate("WebView/$encodedUrl/이용약관")
}
