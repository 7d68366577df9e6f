/*
 * Suspending block that stores the text and makes it visible, then spring-animates the scroll
 * state to the maxValue read at that moment. The caller stays suspended until the animation ends
 * or is cancelled.
 */
package app.fortune

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTextCoroutine(
    private val text: String,
    private val scrollState: ScrollState,
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        textState.value = text
        visibleState.value = true
        val maxValue: Int = scrollState.maxValue
        scrollState.animateScrollTo(maxValue, SpringSpec())
    }
}
