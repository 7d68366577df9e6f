@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.melsanix.data.study.StudyWordItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Holds the row's arguments so WordActionRow can be called again with the same values and a given
 * Composer.
 */
class WordActionRowBlock(
    private val item: StudyWordItem,
    private val isFlipped: MutableState<Boolean>,
    private val delayMs: Long,
    private val showFlip: Boolean,
    private val allowTts: Boolean,
    private val onTtsClick: (StudyWordItem) -> Unit,
    private val onFlipChange: (Boolean) -> Unit,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The lowest bit of the stored flags is forced on before passing them. Compose reads that
        // bit as a forced-recompose marker.
        return WordActionRow(
            item,
            isFlipped,
            delayMs,
            showFlip,
            allowTts,
            onTtsClick,
            onFlipChange,
            p1,
            updateChangedFlags(flags or 1)
        )
    }
}
