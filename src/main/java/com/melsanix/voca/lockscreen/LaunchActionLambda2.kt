/*
 * Starts one of four suspend actions on the given store in a new coroutine of scope, chosen by
 * actionIndex.
 */
package com.melsanix.voca.lockscreen

import app.prefs.HomeMessageVisibilityStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionLambda2(val scope: CoroutineScope, val preferences: HomeMessageVisibilityStore, val actionIndex: Int) : () -> Unit {
    override fun invoke() {
        // invoke returns at once without waiting for the coroutine, and every index other than 0,
        // 1 and 2 starts SourceRefreshCoroutine.
        when (actionIndex) {
            0 -> scope.launch { ResetPreferencesCoroutine(preferences) }
            1 -> scope.launch { InvokeRepositorySuspendLambda(preferences) }
            2 -> scope.launch { ResetFlagJob(preferences) }
            else -> scope.launch { SourceRefreshCoroutine(preferences) }
        }
    }
}
