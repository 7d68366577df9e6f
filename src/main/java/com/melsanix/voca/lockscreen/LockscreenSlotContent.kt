/*
 * Adapts a fixed set of slot arguments into a composable callback, picking one of six lock-screen
 * or mission composables by variant. invoke ignores its Int argument and renders through
 * renderSlot with the stored slot, flags, flags2 and onClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.mission.ListenMissionScreen
import app.mission.QuizMissionContent
import app.mission.ReadingMissionContent
internal class LockscreenSlotContent(
    private val slot: Int,
    private val flags: Int,
    private val flags2: Int,
    private val variant: Int,
    private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the share-button variant, 2, when no variant is given.
     */
    constructor(slot: Int, flags: Int, flags2: Int, onClick: () -> Unit) : this(slot, flags, flags2, 2, onClick)

    fun renderSlot(composer: Composer) {
        when (variant) {
            0 -> LockscreenComposables.PostBoxIcon(slot, updateChangedFlags(flags or 1), flags2, composer, onClick)
            1 -> LetterBadge(slot, updateChangedFlags(flags or 1), flags2, composer, onClick)
            // Unlike the other cases, variant 2 sets the low bit on flags2 and passes flags
            // unchanged.
            2 -> LockScreenUi.shareButton(slot, flags, updateChangedFlags(flags2 or 1), composer, onClick)
            3 -> ListenMissionScreen(slot, updateChangedFlags(flags or 1), flags2, composer, onClick)
            4 -> QuizMissionContent(slot, updateChangedFlags(flags or 1), flags2, composer, onClick)
            else -> ReadingMissionContent(slot, updateChangedFlags(flags or 1), flags2, composer, onClick)
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        renderSlot(p1)
    }
}
