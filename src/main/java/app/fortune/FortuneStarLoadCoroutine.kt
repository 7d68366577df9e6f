/*
 * Runs the user update search with both arguments and emits true into isLoading only when the
 * result reports success; on failure nothing is emitted.
 */
package app.fortune

import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel

class FortuneStarLoadCoroutine(
    private val viewModel: FortuneStarViewModel,
    val arg1: String?,
    val arg2: String,
) {
    suspend fun run() {
        val result = viewModel.fortuneStarUserUpdateUseCase.search(
            arg1,
            arg2
        )
        if (result.isSuccess) {
            viewModel.isLoading.emit(true)
        }
    }
}
