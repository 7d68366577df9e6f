package app.lockscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 1초 후 visibleState 값을 false로 바꾸는 함수
suspend fun HideAfterDelayCoroutine(visibleState: MutableState<Boolean>) {
    // If the calling coroutine is cancelled during this wait, the value is never set to false.
    delay(1000)  // 1000밀리초(1초) 대기
    visibleState.value = false  // visibleState 값을 false로 설정
}
