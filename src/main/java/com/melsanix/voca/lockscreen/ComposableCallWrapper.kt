/*
 * Holds every argument of one word-card call so the card can be drawn later by calling Content,
 * which passes them on unchanged and in the same order. phraseSelected is a shared MutableState,
 * so the card and the wrapper's creator read and write the same value.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.melsanix.data.study.StudyWordItem

/**
 * Renderable wrapper that re-invokes [WordScreenComposables.WordCard] with the captured arguments.
 */
class ComposableCallWrapper(
    val studyItem: StudyWordItem,
    val wordList: ArrayList<StudyWordItem>,
    val index: Int?,
    val userWord: String?,
    val total: Int?,
    val phraseSelected: MutableState<Boolean>,
    val phraseValue: Boolean,
    val dragEnabled: Boolean,
    val onDragStart: (Int) -> Unit,
    val onDragStop: (Int) -> Unit,

) {

    /**
     * Must be called from a composable context; the captured vals stay fixed, so only a new
     * wrapper changes the card's inputs.
     */
    @Composable
    fun Content() {
        WordScreenComposables.WordCard(
            studyItem,
            wordList,
            index,
            userWord,
            total,
            phraseSelected,
            phraseValue,
            dragEnabled,
            onDragStart,
            onDragStop,
        )
    }
}
