/*
 * Records a bookmark add: it stores the flag in the repository, logs a fixed analytics event, then
 * shows a snackbar and suspends until the snackbar is dismissed or its action is tapped.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.prefs.UserRepository

suspend fun ShowCopiedSnackbar(
    repository: UserRepository,
    context: Context,
    scaffoldState: ScaffoldState
) {
    repository.saveAddBookmark(true)
    FirebaseAnalytics.getInstance(context).logEvent(
        "click_lk_wordcarview_bm_on",
        bundleOf()
    )
    scaffoldState.snackbarHostState.showSnackbar("북마크에 추가했어요.", "1")
}
