/*
 * Once per finished flag, advances the stored word position by one, wrapping to zero at the tab's
 * totalCount, and raises studyCount of the item at index before setting finishedState so later
 * calls return early.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import androidx.compose.runtime.MutableState
import app.prefs.WordPositionStore
import com.melsanix.data.study.StudyTab

internal class WordCountUpdater(
    private val repository: WordPositionStore,
    private val finishedState: MutableState<Boolean>,
    private val tabState: MutableState<StudyTab?>,
    private val index: Int,
) {
    suspend operator fun invoke() {
        if (finishedState.value) return
        val currentTab = currentTabOf(tabState)
        if (currentTab?.items.isNullOrEmpty()) return
        if (tabState.value?.items?.get(0)?.type != "word") return

        // A null stored position skips the update and leaves finishedState false.
        var position: Int? = repository.wordPositionFlow.first()
        position?.let { oldPos ->
            position = oldPos + 1
            // Example: totalCount 10 and stored 9 give 10, which wraps to 0.
            if (position == currentTabOf(tabState)?.totalCount) position = 0
            try {
                tabState.value?.items?.get(index)?.let { wordItem ->
                    wordItem.studyCount = (tabState.value?.items?.get(index)?.studyCount ?: 0) + 1
                }
                position?.let { repository.saveWordPosition(it) }
                finishedState.value = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
