/*
 * Handles a lock-screen tap that leaves for the main screen: it records an analytics event, starts
 * background work in the given scope, opens MainActivity and finishes the current activity.
 * actionType picks the event and the job: 0 uses the fortune click and saveHoroscopeBenefit, 1
 * uses the profile drawer click and ProfileClickJob, and anything else uses the shopping drawer
 * click and ShoppingDrawerClickJob.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.lockscreen.drawer.ProfileClickJob
import com.melsanix.voca.lockscreen.drawer.ProfileClickLogger
import com.melsanix.voca.lockscreen.drawer.ShoppingDrawerClickHandler
import com.melsanix.voca.lockscreen.drawer.ShoppingDrawerClickJob
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import app.share.AnalyticsLogger

// Logs the click, launches the matching job, then opens MainActivity and closes the current activity.
class OpenMainAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: LockscreenViewModel,
    private val actionType: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        openMain()
    }

    fun openMain()
    {
        when (actionType) {
            0 -> {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(context), FortuneClickAction)
                // The job is only launched here, so it may still be running when the activity is
                // started and finished below.
                scope.launch { saveHoroscopeBenefit(context, viewModel) }
                // context must be an Activity, because the cast on the next line throws otherwise,
                // and by then MainActivity has already been started.
                startActivitySafely(context, Intent(context, MainActivity::class.java));
                (context as Activity).finish()
            }
            1 -> {
                AnalyticsLogger.logDrawerEvent(FirebaseAnalytics.getInstance(context), ProfileClickLogger)
                scope.launch(block = ProfileClickJob(viewModel, null))
                startActivitySafely(context, Intent(context, MainActivity::class.java));
                (context as Activity).finish()
            }
            else -> {
                AnalyticsLogger.logDrawerEvent(FirebaseAnalytics.getInstance(context), ShoppingDrawerClickHandler)
                scope.launch(block = ShoppingDrawerClickJob(viewModel, null))
                startActivitySafely(context, Intent(context, MainActivity::class.java));
                (context as Activity).finish()
            }
        }
    }

    fun startActivitySafely(context: Context,intent: Intent?) {
        // This debug line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return
        }
        context.startActivity(intent);
    }
}
