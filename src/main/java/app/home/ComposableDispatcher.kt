/*
 * Calls one of eight composables for recomposition, chosen by an integer variant. It takes a
 * Composer and casts its single stored argument to the parameter type that variant expects. The
 * stored changed flags are forwarded in adjusted form, and the changed value the caller passes in
 * is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.missions.model.MissionRankers
import app.shop.sheet.GoodsItemSummary
import app.home.alarm.EventCard
import app.home.alarm.EventSection
import app.navgraph.showLockscreen
import com.melsanix.voca.lockscreen.WordItemHolder
import com.melsanix.voca.lockscreen.QuizCard
import com.melsanix.voca.lockscreen.drawer.WordSubtitle
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.data.study.Quiz
import com.melsanix.data.study.StudyWordItem

/**
 * Recomposition callback: re-invokes the composable selected by [variant] with the
 * captured [argument] and the updated [changedFlags].
 */
internal class ComposableDispatcher(
    private val argument: Any?,
    private val changedFlags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags runs, so a stored 4 goes in
        // as 5 and a stored 5 stays 5.
        val newChanged = updateChangedFlags(changedFlags or 1)
        val updateComposer = composer
        // Variants 0 to 6 each map to one target, and every other value, negatives included, goes
        // to showLockscreen. A mismatched argument makes its cast throw ClassCastException.
        when (variant) {
            0 -> OpinionBottomSheet(argument as ModalBottomSheetState, updateComposer, newChanged)
            1 -> EventCard(argument as List<*>, updateComposer, newChanged)
            2 -> EventSection(argument as MissionRankers, updateComposer, newChanged)
            3 -> GoodsItemSummary(argument as ShopGoodsItem, updateComposer, newChanged)
            4 -> QuizCard(argument as Quiz, updateComposer, newChanged)
            // Variant 5 calls a member function on the holder, where the other variants pass the
            // argument to a top-level composable.
            5 -> (argument as WordItemHolder).renderContent(updateComposer, newChanged)
            6 -> WordSubtitle(argument as StudyWordItem, updateComposer, newChanged)
            else -> showLockscreen(argument as NavHostController, updateComposer, newChanged)
        }
    }
}
