/*
 * Renders one lockscreen section chosen by switching: 0 gives the preparing message, 1 the time-up
 * message, 2 the habit mission title, and any other value the bonus reward banner, all with the
 * same modifier.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mission.ui.HabitMissionTitle
import lockscreen.ui.BonusRewardBanner
/**
 * 섹션 구성 Composable Lambda
 */
internal class LockscreenSectionLambda(
    private val switching: Int,
    private val modifier: Modifier
) {
    @Composable
    fun invoke() {
        when (switching) {
            0 -> ShowPreparingMessage(modifier)
            1 -> ShowTimeUpMessage(modifier)
            2 -> HabitMissionTitle(modifier)
            else -> BonusRewardBanner(modifier)
        }
    }
}
