/*
 * Click handler that starts one new coroutine in scope on each call: kind 0 runs
 * ResetWordReportCoroutine, any other kind runs ReportWordViewSuspend, both on the shared word
 * state; invoke returns without waiting.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.MutableState
import com.melsanix.data.study.StudyWordItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchActionLambda(
    private val scope: CoroutineScope,
    private val viewModel: LockscreenViewModel,
    private val state: MutableState<StudyWordItem?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) {
            scope.launch {
                ResetWordReportCoroutine(viewModel, state).run()
            }
        } else {
            scope.launch {
                ReportWordViewSuspend(state, viewModel)()
            }
        }
    }
}
