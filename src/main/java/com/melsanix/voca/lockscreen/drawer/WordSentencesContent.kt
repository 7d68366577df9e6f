/*
 * Renders a word's sentences in a Column as the body of an animated visibility block, with one
 * SentenceItem per sentence.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import com.melsanix.data.study.StudyWordItem

class WordSentencesContent(
    private val item: StudyWordItem,
) {
    // Lists the word's sentences, flagging the last one.
    @androidx.compose.runtime.Composable
    fun AnimatedVisibilityScope.render() {
        Column {
            for (sentence in item.word_sentence) {
                // The last flag comes from equality with the final element, not from the index,
                // and the second argument is always false. An empty list draws nothing and never
                // calls last().
                SentenceItem(sentence, false, sentence == item.word_sentence.last())
            }
        }
    }
}
