/*
 * Exposes one sentence row as a (Composer, Int) -> Unit function. invoke ignores its changed
 * argument and calls SentenceItem with the stored sentence and position flags, passing the stored
 * flags with the lowest bit set through the internal updateChangedFlags, which the file-level
 * suppression allows it to call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.melsanix.data.study.WordSentence

class AnimationEffectLambda(
    private val sentence: WordSentence,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        SentenceItem(
            sentence = sentence,
            isFirst = isFirst,
            isLast = isLast,
            composer = composer,
            flags = updateChangedFlags(flags or 1),
        )
    }
}
