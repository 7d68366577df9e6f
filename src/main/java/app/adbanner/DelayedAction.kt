package app.adbanner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** 2.9초 뒤 [onDelayFinished]를 호출하는 코루틴 블록 */
fun DelayedAction(onDelayFinished: () -> Unit): suspend CoroutineScope.() -> Unit = {
    delay(2900L)
    onDelayFinished()
}
