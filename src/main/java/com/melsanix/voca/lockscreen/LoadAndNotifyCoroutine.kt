/*
 * Fetches user data for itemIndex, and a thrown failure ends the run without onDone. On success it
 * launches refreshLockscreen(true) in viewModelScope, then calls onDone without waiting for that
 * refresh.
 */
package com.melsanix.voca.lockscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadAndNotifyCoroutine(
    private val viewModel: LockscreenViewModel,
    private val itemIndex: Int,
    private val onDone: () -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        val result = runCatching { viewModel.lockscreenRepository.fetchUserData(itemIndex) }
        if (result.isFailure) return

        runCatching {
            viewModel.viewModelScope.launch {
                viewModel.refreshLockscreen(true)
            }
        }

        onDone()
    }
}
