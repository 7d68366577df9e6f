/*
 * Wraps a click callback with one Firebase Analytics event picked by an integer kind, and logs the
 * event before the callback runs. The kinds cover fortune share and back events, a note menu
 * event, lock-screen review events and a tutorial event, each sent through its own logging helper.
 */
package app.fortune

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.share.logEvent
import app.share.logLockScreenEvent
import app.share.logTutorialEvent
import app.tutorial.MissionDrawerClick
import app.adbanner.FortuneBackFivePointsClick
import lockscreen.ui.ReviewStartLogger
import lockscreen.ui.ReviewCloseLogger
import lockscreen.ui.ReviewStopRestartLogger
import lockscreen.ui.ReviewStopGiveupLogger
import lockscreen.ui.ReviewStopCloseLogger

/**
 * Logs the click event selected by [kind], then runs [onClick].
 */
internal class LoggedClickAction(
    private val kind: Int,
    private val context: Context,
    private val onClick: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Kinds 0 to 3 are share and back clicks sent through logEvent, 4 is the note menu, 5 to 9
        // are lock-screen review steps and 10 is the tutorial drawer; any other value logs the
        // five-points back click.
        when (kind) {
            0 -> {
                firebaseAnalytics.logEvent(ShareClickHandler)
                onClick()
            }

            1 -> {
                firebaseAnalytics.logEvent(SamefriendShareClick)
                onClick()
            }

            2 -> {
                firebaseAnalytics.logEvent(TomeShareClick)
                onClick()
            }

            3 -> {
                firebaseAnalytics.logEvent(FortuneBackClickHandler)
                onClick()
            }

            4 -> {
                // The note click is logged as the raw event click_menunote with one string
                // parameter, inapp_note set to click_notedetail, instead of through a builder
                // object.
                val bundle =
                    Bundle().apply { putString("inapp_note", "click_notedetail") }
                firebaseAnalytics.logEvent("click_menunote", bundle)
                onClick()
            }

            5 -> {
                // Lock-screen review events go through logLockScreenEvent rather than logEvent.
                firebaseAnalytics.logLockScreenEvent(ReviewStartLogger)
                onClick()
            }

            6 -> {
                firebaseAnalytics.logLockScreenEvent(ReviewCloseLogger)
                onClick()
            }

            7 -> {
                firebaseAnalytics.logLockScreenEvent(ReviewStopRestartLogger)
                onClick()
            }

            8 -> {
                firebaseAnalytics.logLockScreenEvent(ReviewStopGiveupLogger)
                onClick()
            }

            9 -> {
                firebaseAnalytics.logLockScreenEvent(ReviewStopCloseLogger)
                onClick()
            }

            10 -> {
                // The tutorial drawer event goes through logTutorialEvent.
                firebaseAnalytics.logTutorialEvent(MissionDrawerClick)
                onClick()
            }

            else -> {
                firebaseAnalytics.logEvent(FortuneBackFivePointsClick)
                onClick()
            }
        }
    }
}
