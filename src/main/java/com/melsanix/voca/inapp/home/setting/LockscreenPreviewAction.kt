/*
 * Shows a lockscreen background in preview. It builds an android.resource URI from the chosen
 * option, stores it in lockscreenStateFlow and then opens the LockscreenPreview route.
 */
package com.melsanix.voca.inapp.home.setting

import android.net.Uri
import androidx.navigation.NavController

suspend fun lockscreenPreviewAction(
    viewModel: SettingViewModel,
    lockscreenOptions: List<Int>,
    index: Int,
    navController: NavController?
) {
    // The index counts the photo cell, so index 1 uses lockscreenOptions[0].
    val uri = Uri.parse("android.resource://com.melsanix.voca/${lockscreenOptions[index - 1]}").toString()
    // This runs before navigate, so the preview screen already finds the new URI in the state
    // flow.
    viewModel.lockscreenStateFlow.emit(uri)
    navController?.navigate("LockscreenPreview")
}
