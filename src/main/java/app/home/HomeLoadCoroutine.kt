/*
 * Reads the onboarding flag once from the user data store, and starts the home load only when it
 * is true.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.home.alarm.HomeLoadSuspendLambda
import app.prefs.UserRepository
import com.melsanix.voca.inapp.home.home.HomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun HomeLoadCoroutine(source: UserRepository, viewModel: HomeViewModel){
    val data = source.dataStore.data.first()
        .get(UserRepository.USER_ONBOARDING)
    // A missing key gives null, which skips the load the same as false.
    if (data == true) {
        viewModel.viewModelScope.launch { HomeLoadSuspendLambda(viewModel) }
    }
}
