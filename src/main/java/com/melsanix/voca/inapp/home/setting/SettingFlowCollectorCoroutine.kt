/*
 * Suspends while collecting the repository's push-state flow into a StatisticsCollector, until the
 * flow ends or the coroutine is cancelled.
 */
package com.melsanix.voca.inapp.home.setting

import collectors.StatisticsCollector
import app.prefs.UserRepository

suspend fun SettingFlowCollectorCoroutine(
    repository: UserRepository,
    viewModel: SettingViewModel
){
    repository.userStudyPushState7Flow.collect(
        StatisticsCollector(viewModel, 3)
    )
}
