/*
 * No-argument function object that launches one settings action in the given scope each time it is
 * called. The index chooses the action: 0 runs SettingDelayJob, 1 runs AnimateSettingSuspend, and
 * any other value runs delayedAnimationAction.
 */
package com.melsanix.voca.inapp.home.setting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.StudySettingsStore

internal class SettingLaunchLambda(
    private val scope: CoroutineScope,
    private val repository: StudySettingsStore,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                scope.launch { SettingDelayJob(repository)() }
            }

            1 -> {
                scope.launch { AnimateSettingSuspend(repository)() }
            }

            else -> {
                // Negative values and values above 1 all fall through to this branch.
                scope.launch { delayedAnimationAction(repository) }
            }
        }
    }
}
