/*
 * Calls the notification API only while no statistics are loaded. It forwards each access token
 * that the repository flow emits to the home view model.
 */
package app.study.stats

import androidx.compose.runtime.State
import com.melsanix.data.StatisticsTotal
import com.melsanix.voca.inapp.home.home.HomeViewModel
import app.prefs.UserRepository

class StatisticsLoader(
    private val repository: UserRepository,
    private val statisticsState: State<StatisticsTotal?>,
    private val homeViewModel: HomeViewModel
) {
    suspend fun load() {
        if (statisticsState.value == null) {
            // collect suspends while the flow stays active.
            repository.accessTokenFlow.collect { homeViewModel.callNotiApi(it) }
        }
    }
}
