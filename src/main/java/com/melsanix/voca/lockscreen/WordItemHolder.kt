package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AbstractComposeView
import com.melsanix.data.study.StudyWordItem

/**
 * The word card of the share sheet as a view ([wordCard] of the word in [wordItem]), so that the
 * card can be drawn into a bitmap to be saved or shared.
 */
class WordItemHolder(context: Context, private val wordItem: MutableState<StudyWordItem?>?) : AbstractComposeView(context) {
    fun getWordItem(): MutableState<StudyWordItem?>? = wordItem

    @Composable
    override fun Content() {
        wordCard(wordItem)
    }
}
