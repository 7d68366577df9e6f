package app.adbanner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class IndexRotationCoroutine(
    private val items: List<*>,
    private val selectedIndex: MutableState<Int>,
) {
    // Moves to the next item every 600 ms, wrapping around, until cancelled
    suspend operator fun invoke() {
        // The first delay keeps the starting index on screen for 600 ms before the first step.
        delay(600L)
        while (true) {
            // With an empty list this divides by zero and throws. With 3 items, index 2 wraps to
            // 0.
            selectedIndex.value = (selectedIndex.value + 1) % items.size
            delay(600L)
        }
    }
}
