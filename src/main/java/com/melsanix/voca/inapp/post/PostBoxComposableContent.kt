/*
 * One class serves two composable callbacks, selected by callbackKind as set through the secondary
 * constructors. Kind 0 is built with the web navigator and web state, and turns a Modifier into a
 * clickable one that runs WebViewClickAction with no indication. Kind 1 is built with page and
 * sheet state, context and launcher, and shows either the lock-screen guide or the sheet page.
 * Fields for the other kind stay null, and invoke dereferences them with !!, so each kind works
 * only with the constructor that fills its fields.
 */
package com.melsanix.voca.inapp.post

import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.melsanix.voca.lockscreen.LockScreenAction
import com.melsanix.voca.lockscreen.LockScreenGuideContent
import com.melsanix.voca.lockscreen.LockScreenSheetPage
import web.WebClient

/**
 * The primary constructor is private, so callbackKind always matches the set of fields a secondary
 * constructor fills.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class PostBoxComposableContent private constructor(
    private val callbackKind: Int,
    private val webClient: WebClient?,
    private val navController: NavController?,
    private val webViewState: MutableState<WebView?>?,
    private val enabledState: MutableState<Boolean>?,
    private val flagState: MutableState<Boolean>?,
    private val pageState: MutableState<Int>?,
    private val sheetPageState: MutableState<Int>?,
    private val sheetState: ModalBottomSheetState?,
    private val context: Context?,
    private val launcher: ManagedActivityResultLauncher<*, *>?,
) {
    /**
     * Builds kind 1; all web-related fields are null.
     */
    constructor(
        pageState: MutableState<Int>,
        sheetPageState: MutableState<Int>,
        sheetState: ModalBottomSheetState,
        context: Context,
        launcher: ManagedActivityResultLauncher<*, *>,
    ) : this(1, null, null, null, null, null, pageState, sheetPageState, sheetState, context, launcher)

    /**
     * Builds kind 0; page, sheet, context and launcher fields are null.
     */
    constructor(
        webClient: WebClient,
        navController: NavController,
        webViewState: MutableState<WebView?>,
        enabledState: MutableState<Boolean>,
        flagState: MutableState<Boolean>,
    ) : this(0, webClient, navController, webViewState, enabledState, flagState, null, null, null, null, null)

    /**
     * Kind 0 takes the [Modifier] of a `composed` block and returns it clickable without indication;
     * kind 1 takes the bottom sheet's column scope and shows the sheet content for the current page.
     */
    @Composable
    operator fun invoke(receiver: Any): Any {
        return when (callbackKind) {
            0 -> {
                val modifier = receiver as Modifier
                // remember keeps one interaction source for this call site across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = WebViewClickAction(
                        webClient!!,
                        navController!!,
                        webViewState!!,
                        enabledState!!,
                        flagState!!,
                        0,
                    ),
                )
            }
            else -> {
                // pageState 0 shows the guide with a LockScreenAction of kind 6; any other value
                // shows the sheet page bound to sheetPageState.
                if (pageState!!.value == 0) {
                    LockScreenGuideContent(LockScreenAction(6, context!!, launcher!!))
                } else {
                    LockScreenSheetPage(sheetPageState!!, sheetState!!)
                }
                // Unit is returned so this branch satisfies the Any return type.
                Unit
            }
        }
    }
}
