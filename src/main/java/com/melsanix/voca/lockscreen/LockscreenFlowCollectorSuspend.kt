/*
 * Collects the sound-setting flow into a StateUpdateCollector built on state; it runs until the
 * flow completes or the launching coroutine is cancelled.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import app.prefs.StudySettingsStore
import app.signin.StateUpdateCollector
import kotlinx.coroutines.CoroutineScope

internal class LockscreenFlowCollectorSuspend(
    private val studySettings: StudySettingsStore,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        studySettings.soundSettingFlow.collect(StateUpdateCollector(state, 1))
    }
}
