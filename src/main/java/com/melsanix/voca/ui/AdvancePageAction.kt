/*
 * Scrolls the pager one page forward, jumping there without animation.
 */
package com.melsanix.voca.ui

import androidx.compose.foundation.pager.PagerState

internal val AdvancePageAction: suspend (PagerState) -> Unit = {
	it.scrollToPage(it.currentPage + 1)
}
