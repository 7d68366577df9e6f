/*
 * Picks one of six composables by index and renders it with the same modifier, mission-completion
 * value and event callback. Indexes 0 to 4 each map to a fixed composable. Any other value,
 * negatives included, falls through to the mission-complete dialog.
 */
package com.melsanix.voca.inapp.post

import app.adbanner.CacheMissionComposables
import app.adbanner.CashRewardCard
import app.adbanner.RewardComposables
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jalbeno.PointsPopup
import app.tutorial.moneyBagTutorial

class PostComposableWrapper(
    private val modifier: Modifier,
    private val isCompleteMission: Int,
    private val event: () -> Unit,
    private val index: Int
) {

    @Composable
    fun run() {
        // Must be called from composable code; if index changes between recompositions, a
        // different composable is emitted in this slot.
        when (index) {
            0 -> {
                PostBoxBadge(modifier, isCompleteMission, event)
            }

            1 -> {
                PointsPopup.pointCard(modifier, isCompleteMission, event)
            }

            2 -> {
                moneyBagTutorial(modifier, isCompleteMission, event)
            }

            3 -> {
                CacheMissionComposables.CacheMissionCompleteDialog(
                    modifier,
                    isCompleteMission,
                    event
                )
            }

            4 -> {
                CashRewardCard(modifier, isCompleteMission, event)
            }

            else -> {
                RewardComposables.showMissionCompleteDialog(modifier, isCompleteMission, event)
            }
        }
    }

}
