/*
 * Draws one composable chosen by an integer kind fixed at construction, casting the single stored
 * argument to the type that composable takes.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import ads.ui.PointIcon
import com.melsanix.voca.lockscreen.drawer.RemainingMissionCount
import bitflags.FlagSet2
import widget.GreetingText
import app.adbanner.ItemCarousel
// Renders one of several lock screen composables, chosen by kind.
internal class ComposableContentRenderer(private val kind: Int, private val arg0: Any?) {

    @Composable
    fun renderContent() {
        // Kind 0 only logs the lifecycle owner, kinds 1 to 4 draw their widget, and any other
        // value, negative or above 4, draws ItemCarousel; a mismatched argument throws
        // ClassCastException here.
        when (kind) {
            0 -> AnalyticsLogger.LogLifecycle(arg0 as LifecycleOwner)
            1 -> wordCard(arg0 as MutableState<*>)
            // The count may be null.
            2 -> RemainingMissionCount(arg0 as Int?)
            3 -> PointIcon(arg0 as FlagSet2)
            4 -> GreetingText(arg0 as String)
            else -> ItemCarousel(arg0 as List<*>)
        }
    }
}
