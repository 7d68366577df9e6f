package com.melsanix.voca.lockscreen

import app.prefs.ConfigurableFlow

/**
 * Calls onResult once with the value read for key from the mission DataStore.
 */
suspend fun loadDataCoroutine(onResult: (Any?) -> Unit, model: LockscreenViewModel, key: Int) {
    onResult(
        com.facebook.applinks.b_2.x(
            ConfigurableFlow(model.getUserMissionIdUseCase.repository.dataSource.dataStore
                .data, key, 0)
        )
    )
}
