/*
 * Reads the event-state data store for the given context and feeds its event-state flow into a
 * coupon collector, which is handed the scope, power manager, context and the sheet's open flag
 * and state.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.os.PowerManager
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import app.prefs.EventPreferences
import app.prefs.EventStateDataStoreProvider
import coupon.ui.CouponFlowCollector
import kotlinx.coroutines.CoroutineScope

/**
 * One-shot task that collects the event state flow.
 */
class ModalSheetCollectTask(
    private val context: Context,

    private val powerManager: PowerManager,

    private val isSheetOpen: MutableState<Boolean>,

    private val sheetState: ModalBottomSheetState
) {
    /**
     * Does not return until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run(scope: CoroutineScope) {
        val eventPreferences = EventPreferences(
            EventStateDataStoreProvider.getEventStateDataStore(context)
        )
        // Built once before collection, so every emitted event reaches this same collector
        // instance.
        val flowCollector = CouponFlowCollector(
            scope,
            powerManager,
            context,
            isSheetOpen,
            sheetState
        )
        eventPreferences.eventStateFlow.collect(flowCollector)
    }
}
