/*
 * Clears the selected date, then runs the open callback. After that it logs a Firebase
 * "click_drawer" event tagged with the open_drawer lockscreen component.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

suspend fun openDrawer(viewModel: LockscreenViewModel, onOpen: () -> Unit, context: Context) {
    viewModel.selectedDateState.emit(null)
    onOpen()
    val firebase = FirebaseAnalytics.getInstance(context)
    val params = bundleOf(
        "lkscreen_component" to "open_drawer"
    )
    firebase.logEvent("click_drawer", params)
}
