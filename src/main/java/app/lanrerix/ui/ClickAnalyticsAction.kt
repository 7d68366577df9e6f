/*
 * Maps a mode number to one click reaction and runs it as a no-argument callback. Modes 0 to 3 log
 * a click_menunote event with an on or off inapp_note value and launch one of four snackbar
 * coroutines. Mode 4 dismisses the current snackbar and launches deleteBookmarkSnackbarCoroutine.
 * Every other mode logs click_drawer_bm_off and launches DeletedSnackbarEffect. Snackbar work is
 * launched in the given scope, so invoke returns at once without waiting for it.
 */
package app.lanrerix.ui

import android.content.Context
import android.os.Bundle
import androidx.compose.material.ScaffoldState
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.melsanix.voca.lockscreen.deleteBookmarkSnackbarCoroutine
import com.melsanix.voca.lockscreen.drawer.DeletedSnackbarEffect

internal class ClickAnalyticsAction(
    private val mode: Int,
    private val context: Context,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : Function0<Unit> {

    /**
     * Fixes mode at 4, so callers using this constructor get the dismiss-and-delete path and no
     * analytics event.
     */
    constructor(scaffoldState: ScaffoldState, scope: CoroutineScope, context: Context) :
        this(4, context, scope, scaffoldState)

    override fun invoke() {
        // Modes 0-3 log the note menu bookmark click, then show the matching snackbar.
        when (mode) {
            0 -> {
                val analytics = FirebaseAnalytics.getInstance(context)
                analytics.logEvent("click_menunote", Bundle().apply { putString("inapp_note", "click_menunote_bm_on") })
                scope.launch {
                    AddedSnackbarCoroutine(scaffoldState)
                }
            }
            1 -> {
                val analytics = FirebaseAnalytics.getInstance(context)
                analytics.logEvent("click_menunote", Bundle().apply { putString("inapp_note", "click_menunote_bm_off") })
                scope.launch {
                    DeletedSnackbarCoroutine(scaffoldState)
                }
            }
            // Logs the same value as mode 0 but shows the snackbar through SnackbarShowEffect
            // instead.
            2 -> {
                val analytics = FirebaseAnalytics.getInstance(context)
                analytics.logEvent("click_menunote", Bundle().apply { putString("inapp_note", "click_menunote_bm_on") })
                scope.launch {
                    SnackbarShowEffect(scaffoldState)
                }
            }
            // Logs the same value as mode 1 but uses ShowBookmarkRemovedSnackbar for the message.
            3 -> {
                val analytics = FirebaseAnalytics.getInstance(context)
                analytics.logEvent("click_menunote", Bundle().apply { putString("inapp_note", "click_menunote_bm_off") })
                scope.launch {
                    ShowBookmarkRemovedSnackbar(scaffoldState)
                }
            }
            4 -> {
                // Dismisses before launching, so the old snackbar is gone even before the
                // coroutine starts running.
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                scope.launch {
                    deleteBookmarkSnackbarCoroutine(context, scaffoldState)
                }
            }
            else -> {
                // Reached for any mode other than 0 to 4; the event is sent with an empty Bundle.
                val analytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                analytics.logEvent("click_drawer_bm_off", params)

                scope.launch {
                    DeletedSnackbarEffect(scaffoldState)
                }
            }
        }
    }
}
