package app.lanrerix.ui

import android.content.Context
import android.os.Bundle
import com.google.accompanist.pager.PagerState
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun TabAnalyticsLogger(
    tabState: PagerState,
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

/**
 * The tab click's coroutine in the form its launcher builds it (ShopItemClickAction kind 1 hands it
 * to launch): scrolls to the tab at [index] and logs it, as above. [completion] is the frame's
 * unused slot.
 */
@Suppress("UNUSED_PARAMETER")
fun TabAnalyticsLogger(
    tabState: PagerState,
    index: Int,
    context: Context,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { TabAnalyticsLogger(tabState, index, context) }
