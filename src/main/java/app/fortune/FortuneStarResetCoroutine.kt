/*
 * Suspending block that emits false into the fortune star view model's flagState and ignores its
 * scope.
 */
package app.fortune

import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import kotlinx.coroutines.CoroutineScope

internal class FortuneStarResetCoroutine(private val viewModel: FortuneStarViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.flagState.emit(false)
    }
}
