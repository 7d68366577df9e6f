package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 일정 시간 후 로딩 상태를 해제하는 클래스
 */
internal class DelayedLoadingResetCoroutine(
    private val loadingState: MutableState<Boolean>
) {
    /**
     * 일정 시간 지난후 로딩 리셋
     */
    suspend fun run() {
        // 실패는 무시
        runCatching {
            // Loading clears one second after run(); if the delay throws, loading stays unchanged.
            delay(1000L)
            loadingState.value = false
        }
    }
}
