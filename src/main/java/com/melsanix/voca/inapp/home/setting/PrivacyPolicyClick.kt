/*
 * Navigates to the WebView route with the URL-encoded privacy page and its title; a null
 * navController does nothing.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController

import java.net.URLEncoder

class PrivacyPolicyClick(val navController: NavController?) : () -> Unit {

  override fun invoke() {
      navController?.navigate("WebView/" + URLEncoder.encode("https://www.wordapp.example/privacy") + "/개인정보처리방침")
  }

}
