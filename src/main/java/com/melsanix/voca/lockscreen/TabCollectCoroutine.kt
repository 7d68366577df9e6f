/*
 * Collects word positions for the current study tab into a LockscreenFlowCollector, but only when
 * that tab has data.
 */
package com.melsanix.voca.lockscreen

import app.lockscreen.prefs.LockscreenFlowCollector
import app.prefs.WordPositionStore
import com.melsanix.data.study.StudyTab

class TabCollectCoroutine(
    private val flow: WordPositionStore,
    private val tabState: androidx.compose.runtime.MutableState<StudyTab?>,
    private val viewModel: LockscreenViewModel
) {
    suspend fun collectTab() {
        val tab = tabState.value
        // A null tab, or a null or empty data list, returns at once without collecting.
        if (tab?.tab_data_list.isNullOrEmpty()) return
        // collect keeps suspending for as long as the flow emits.
        flow.wordPositionFlow.collect(LockscreenFlowCollector(10, viewModel, tabState))
    }
}
