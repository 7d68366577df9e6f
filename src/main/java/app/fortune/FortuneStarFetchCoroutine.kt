/*
 * Launches the fortune fetch for the current birth value in the view model's scope, so the work
 * follows that view model's lifetime.
 */
package app.fortune

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import kotlinx.coroutines.launch

suspend fun Fortune(birthState: State<String?>, viewModel: FortuneStarViewModel) {

    // A null birth value launches nothing.
    birthState.value?.let { birth ->

        viewModel.viewModelScope.launch {
            FetchFortuneCoroutine(viewModel, birth).invoke(this)
        }
    }
}
