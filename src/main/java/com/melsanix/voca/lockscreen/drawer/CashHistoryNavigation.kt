/*
 * Drawer click handler for cash history: it gets the FirebaseAnalytics instance for the context,
 * logs the click through CashClickLogger, and only then navigates.
 */
package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import app.share.AnalyticsLogger

class CashHistoryNavigation(
    private val context: Context,
    private val navController: NavController?,
) : Function0<Unit> {
    override fun invoke() {
        val analytics = FirebaseAnalytics.getInstance(context)
        AnalyticsLogger.clickDrawer(analytics, CashClickLogger)
        
        // With no NavController the click is still logged, but no navigation to the CashHistory
        // route happens.
        navController?.navigate("CashHistory")
    }
}
