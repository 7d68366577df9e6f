/*
 * Wraps a WordActionRow call in a (Composer, Int) function object, so it can be run with an
 * explicit composer. Every captured argument is passed through unchanged, except the color. The
 * color is kept as a Long and rebuilt into a Color from its raw bits at each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import com.melsanix.data.study.StudyWordItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class WordActionRowBlock(
    private val item: StudyWordItem,
    private val isFlipped: MutableState<Boolean>,
    private val color: Long,
    private val showFlip: Boolean,
    private val allowTts: Boolean,
    private val onMeanSettingClick: (Boolean) -> Unit,
    private val event: (BaseEvent) -> Unit,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(
        p1: Composer,
        p2: Int
    ) {
        val content: @Composable () -> Unit = {
            WordActionRow(
                item,
                isFlipped,
                Color(color.toULong()),
                showFlip,
                allowTts,
                onMeanSettingClick,
                event
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Unit)(p1, updateChangedFlags(flags or 1))
    }
}
