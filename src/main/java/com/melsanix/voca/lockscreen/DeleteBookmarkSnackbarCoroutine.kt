/*
 * Logs a bookmark-removal click to Firebase Analytics, then replaces any visible snackbar with a
 * fixed message and the action label "2".
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

suspend fun deleteBookmarkSnackbarCoroutine(context: Context, scaffoldState: ScaffoldState) {
    FirebaseAnalytics.getInstance(context).logEvent("click_lk_wordcarview_bm_off", bundleOf())

    // If a snackbar is already showing, dismiss it
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()

    // Show the new snackbar
    scaffoldState.snackbarHostState.showSnackbar(
        message = "\ubd81\ub9c8\ud06c\uc5d0\uc11c \uc0ad\uc81c\ud588\uc5b4\uc694.",
        actionLabel = "2"
    )
}
