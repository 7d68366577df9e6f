/*
 * Handles a tap on the floating mission icon by logging an analytics event, opening the drawer and
 * then clearing the mission-done and mission-complete states.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import android.content.Context
import androidx.compose.material.DrawerValue
import com.google.firebase.analytics.FirebaseAnalytics

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class DrawerOpenCoroutine2(
    private val context: Context,
    private val drawerHolder: DrawerSwipeState,
    private val viewModel: LockscreenViewModel
) {
    suspend fun run() {
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(context), FloatMissionIconClickAction)
        // animateTo suspends until the animation ends, so both states are cleared only after the
        // drawer is open.
        drawerHolder.swipeableState.animateTo(DrawerValue.Open, DrawerAnimationSpec)
        viewModel.isMissionDoneState.emit(false)
        viewModel.missionCompleteEventState.emit(null)
    }
}
