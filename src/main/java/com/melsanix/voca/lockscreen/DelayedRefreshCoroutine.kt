/*
 * When the state holds true, waits ten seconds, then launches CheckProgressCoroutine's run in the
 * view model's scope; when false, returns immediately.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay

suspend fun DelayedRefreshCoroutine(mutableState: State<*>, lockscreenViewModel: LockscreenViewModel) {
    if (!(mutableState.value as Boolean)) {
        return
    }
    delay(10000L)
    lockscreenViewModel.viewModelScope.launch { CheckProgressCoroutine(lockscreenViewModel).run() }
}
