/*
 * When the pager is on page 0, this saves the word position in a separately launched coroutine,
 * sends the lockscreen task to the background, and then returns the pager to page 1.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.compose.LoadState
import app.prefs.WordPositionStore

/**
 * LockscreenActivity를 백그라운드로 이동시키는 기능을 담당하는 클래스.
 */
class MoveTaskToBackContinuation(
    private val loadState: LoadState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: LockscreenViewModel,
    private val wordPositionStore: WordPositionStore
) {
    suspend operator fun invoke() {
        if(loadState.currentPage == 0){
            scope.launch{
                viewModel.saveWordPosition(wordPositionStore)
            }
            // Suspends for 100 ms so the launched save can start before the task leaves the
            // foreground.
            delay(100)
            (context as LockScreenActivity).moveTaskToBack(true)
            delay(1000)
            loadState.scrollToPage(1,0f)
        }
    }
}
