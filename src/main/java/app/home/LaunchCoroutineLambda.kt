/*
 * Acts as a click callback that launches a coroutine in the given scope, animating the pager to
 * page 1 for kind 0 and to page 0 for any other kind.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchCoroutineLambda(private val kind: Int, private val scope: CoroutineScope, private val state: PagerState) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> scope.launch {
                state.animateScrollToPage(1)
            }
            else -> scope.launch {
                state.animateScrollToPage(0)
            }
        }
    }
}
