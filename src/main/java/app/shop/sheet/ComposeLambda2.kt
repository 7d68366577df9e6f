/*
 * Wraps one of several composables as a lambda that takes a Composer, so it can be run again on
 * recomposition. kind picks the composable, and the stored value, flags and modifier are passed on
 * to it. The file-level suppression allows the call to the internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shop.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.ui.CommonComposables
import app.mission.ui.MissionUiKt
import app.study.stats.StudyStatsKt
import com.melsanix.voca.lockscreen.LockscreenComponents
import lockscreen.ui.LockscreenComposables
import lockscreen.ui.LockscreenQuizUiKt

class ComposeLambda2(
    private val `value`: Int,
    private val changedFlags: Int,
    private val kind: Int,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    /**
     * Without a kind, the lambda draws drawer content, as kind 0 does.
     */
    constructor(`value`: Int, changedFlags: Int, modifier: Modifier) : this(`value`, changedFlags, 0, modifier)

    private fun renderContent(composer: Composer) {
        // Kinds 0 and 5 pass value unchanged and set the low bit of changedFlags. The other kinds
        // set that bit on value and pass changedFlags as given. Kind 7 and any unknown kind draw
        // the same content.
        when (kind) {
            0 -> DrawerEventHandler.drawerContent(`value`, updateChangedFlags(changedFlags or 1), composer, modifier)
            1 -> StudyStatsKt.HabitMissionSection(updateChangedFlags(`value` or 1), changedFlags, composer, modifier)
            2 -> StudyStatsKt.StatsHeader(updateChangedFlags(`value` or 1), changedFlags, composer, modifier)
            3 -> LockscreenComponents.ProgressIcon(updateChangedFlags(`value` or 1), changedFlags, composer, modifier)
            4 -> MissionUiKt.habitMissionHeader(updateChangedFlags(`value` or 1), changedFlags, composer, modifier)
            5 -> LockscreenQuizUiKt.cashReward(`value`, updateChangedFlags(changedFlags or 1), composer, modifier)
            6 -> LockscreenComposables.QuizProgressIcon(updateChangedFlags(`value` or 1), changedFlags, composer, modifier)
            7 -> CommonComposables.ModifierContent(updateChangedFlags(`value` or 1), changedFlags, composer, modifier)
            else -> CommonComposables.ModifierContent(updateChangedFlags(`value` or 1), changedFlags, composer, modifier)
        }
    }

    /**
     * The incoming Int is ignored, and only the captured arguments are used.
     */
    override fun invoke(
        composer2: Composer,
        i: Int,
    ) {
        renderContent(composer2)
    }
}
