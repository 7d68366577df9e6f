/*
 * Handles a tap on the study card's next button. It logs an analytics event, resets the title
 * style and flag, moves the view model to the next word, and raises the current word's review
 * count. It then scrolls to the top and emits the word's index. The Compose states and scroll
 * state belong to the caller, and this class only writes to them.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.theme.AppFonts
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.study.StudyTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NextButtonClickAction(
    private val context: Context,
    private val styleState: MutableState<TextStyle>,
    private val flagState: MutableState<Boolean>,
    private val viewModel: LockscreenViewModel,
    private val index: Int,
    private val scope: CoroutineScope,
    private val colorState: MutableState<Color>,
    private val tabState: MutableState<StudyTab?>,
    private val scrollState: ScrollState,
) : () -> Unit {

    override fun invoke() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(
            "lkscreen_component",
            "click_nextbtn"
        )
        firebaseAnalytics.logEvent(
            "click_cardview",
            bundle
        )
        styleState.value = AppFonts.typography.titleBold.copy(
            color = colorState.value,
            fontSize = 32.sp
        )
        flagState.value = false

        // Wraps back to the first word after the last one
        var nextIndex = viewModel.savedTabIndex
        val studyWords = viewModel.todayStudyWords
        val wordSize = studyWords?.size ?: 10
        // With five words and savedTabIndex 4, nextIndex becomes 0; with savedTabIndex 2, it
        // becomes 3. When todayStudyWords is null, a size of 10 is assumed.
        nextIndex = if (nextIndex < wordSize - 1) viewModel.savedTabIndex + 1 else 0

        viewModel.updateQuizIndex(nextIndex)

        // The count is read and written on the word at the constructor's index, not at nextIndex.
        // A missing count is taken as 0, so it becomes 1.
        tabState.value?.let { tab ->
            tab.getWordList()?.get(index)?.let { word ->
                word.setWordReviewCnt((tabState.value?.getWordList()?.get(index)?.getWordReviewCnt() ?: 0) + 1)
            }
        }

        scope.launch {
            scrollState.animateScrollTo(0)
        }

        val wordIdx = tabState.value?.let { tab ->
            tab.getWordList()?.get(index)?.let { word ->
                word.getWordIdx()
            }
        } ?: 0

        viewModel.viewModelScope.launch {
            viewModel.emitDayValue(wordIdx)
        }
    }
}
