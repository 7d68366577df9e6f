package app.lanrerix.ui

import android.content.Context
import android.os.Bundle
import app.ui.compose.LoadState
import com.google.firebase.analytics.FirebaseAnalytics

suspend fun TabAnalyticsLogger(
    tabState: LoadState,
    index: Int,
    context: Context,
) {
    tabState.animateScrollToPage(index, 0f)
    val analytics = FirebaseAnalytics.getInstance(context)
    // Only indices 0, 1 and 2 log an event; any other index logs nothing.
    when (index) {
        0 -> analytics.logEvent("click_menunote_bmtab", Bundle())
        1 -> analytics.logEvent("click_menunote_wrongtab", Bundle())
        2 -> analytics.logEvent("click_menunote_alltab", Bundle())
    }
}
