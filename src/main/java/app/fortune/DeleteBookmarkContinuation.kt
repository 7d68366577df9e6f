package app.fortune

import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A one-step coroutine body: sends action to the view model's state flow.
 */
class DeleteBookmarkContinuation(private val viewModel: FortuneStarViewModel, private val action: FortuneState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.stateFlow
        stateFlow.emit(action)
    }
}
