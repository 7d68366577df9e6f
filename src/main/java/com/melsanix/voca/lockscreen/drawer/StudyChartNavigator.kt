/*
 * On each invoke, logs a drawer click to Firebase Analytics with MissionCalendarClickHandler
 * supplying the parameter, then navigates to the "StudyChart" route. When navController is null,
 * only the log call runs.
 */
package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import androidx.navigation.NavController
import app.share.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class StudyChartNavigator(
    private val context: Context,
    private val navController: NavController?,
) : Function0<Unit> {
    override fun invoke() {
        val analytics = FirebaseAnalytics.getInstance(context)
        AnalyticsLogger.clickDrawer(analytics, MissionCalendarClickHandler)
        navController?.navigate("StudyChart")
    }
}
