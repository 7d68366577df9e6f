/*
 * Click handler that forwards to handleWebNavigation with the WebView, navigator, NavController
 * and the two Boolean states. Both callbackKind values make the same call through navigate.
 */
package com.melsanix.voca.inapp.post

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.google.accompanist.web.WebViewNavigator as WebClient

internal class WebViewClickAction(
    private val webClient: WebClient,
    private val navController: NavController,
    private val webViewState: MutableState<WebView?>,
    private val boolState: State<Boolean>,
    private val flagState: State<Boolean>,
    private val callbackKind: Int,
) : () -> Unit {
    override fun invoke() {
        when (callbackKind) {
            0 -> {
                navigate()
            }
            else -> {
                navigate()
            }
        }
    }

    /**
     * State values are read when navigate runs, not when the action is built, so each click uses
     * the latest WebView and flags.
     */
    fun navigate() {
        when (callbackKind) {
            0 -> {
                handleWebNavigation(webViewState.value, webClient, navController, boolState.value, flagState.value)
            }
            else -> {
                handleWebNavigation(webViewState.value, webClient, navController, boolState.value, flagState.value)
            }
        }
    }
}
