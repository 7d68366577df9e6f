/*
 * When disabled, jumps the pager to the matching page in its second cycle and then emits a signal.
 */
package com.melsanix.voca.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.MutableSharedFlow

internal val ScrollPagerAndEmit: suspend (Boolean, PagerState, Int, MutableSharedFlow<Unit>) -> Unit = { enabled, pagerState, pageCount, shared ->
	if (!enabled) {
		// For example, with pageCount 5 and currentPage 12 this gives 12 % 5 + 5 = 7; a pageCount
		// of 0 throws.
		val nextIndex = pagerState.currentPage % pageCount + pageCount
		pagerState.scrollToPage(nextIndex, 0f)
		shared.emit(Unit)
	}
}
