package app.home.alarm

import com.melsanix.voca.inapp.home.home.HomeViewModel

private suspend fun HomeViewModel.loadHomeConfig() {
    // Config is emitted before readiness, so ready listeners can rely on it. On failure, nothing
    // is emitted.
    homeRepository.fetchUserSettings().fold(
        onSuccess = {
            configChannel.emit(it)
            readyChannel.emit(true)
        },
        onFailure = {},
    )
}

/** Loads the onboarding config the store asked for (see [app.home.HomeLoadCoroutine]). */
suspend fun HomeLoadSuspendLambda(viewModel: HomeViewModel) = viewModel.loadHomeConfig()
