/*
 * When enabled, passes debounced signals from the shared flow to a lockscreen collector built with
 * the given scope and pager state.
 */
package com.melsanix.voca.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import app.lockscreen.prefs.LockscreenFlowCollector
import kotlin.time.Duration.Companion.milliseconds

@OptIn(FlowPreview::class)
internal val DebounceCollect: suspend (Boolean, MutableSharedFlow<Unit>, Long, CoroutineScope, PagerState) -> Unit = { enabled, signalFlow, timeoutMillis, coroutineScope, pagerState ->
	if (enabled) {
		// Each new signal restarts the timeout, so a burst reaches the collector once; a shared
		// flow never completes, so this suspends until its coroutine is cancelled.
		signalFlow.debounce(timeoutMillis.milliseconds)
			.collect(LockscreenFlowCollector(11, coroutineScope, pagerState))
	}
}
