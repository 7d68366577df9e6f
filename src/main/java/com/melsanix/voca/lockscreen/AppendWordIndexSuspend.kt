/*
 * Appends one word index to the selected-quiz list by building and emitting a new list.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

internal class AppendWordIndexSuspend(
    private val viewModel: LockscreenViewModel,
    private val wordIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val result = ArrayList<Int>()
        // A null value starts the list empty, so the first call emits only wordIndex.
        val current = viewModel.selectedQuizState.value as ArrayList<Int>?
        if (current != null) {
            result.addAll(current)
        }
        result.add(wordIndex)
        viewModel.selectedQuizState.emit(result)
    }
}
