/*
 * Starts the first note fetch only when the list has no pages and nothing is loading. It then
 * follows the access token flow, so each new token cancels the running NoteFetchCollector and
 * starts it again.
 */
package app.lanrerix.ui

import androidx.compose.runtime.MutableState
import app.prefs.UserRepository
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import kotlinx.coroutines.flow.collectLatest

class LanreRixInitCollector(
    private val listState: LoadState,
    private val viewModel: UserRepository,
    private val isLoading: MutableState<Boolean>,
    private val currentPage: MutableState<Int>,
    private val model: LanreRixModel,
    private val resultState: MutableState<Any?>
) {
    suspend fun collect() {
        if (listState.pageCount == 0) {
            // Setting isLoading to true before collecting means a repeat call cannot start a
            // second collection. The page is reset to 1 first.
            if (!isLoading.value) {
                currentPage.value = 1
                isLoading.value = true
                viewModel.accessTokenFlow.collectLatest(NoteFetchCollector(model, isLoading, resultState, null) as suspend (Any?) -> Unit)
            }
        }
    }
}
