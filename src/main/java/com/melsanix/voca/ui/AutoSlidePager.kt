package com.melsanix.voca.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, FlowPreview::class)
@Composable
fun autoSlidePager(
    modifier: Modifier,
    pageCount: Int,
    enabled: Boolean = false,
    timeoutMillis: Long = 3500L,
    indicator: @Composable BoxScope.(current: Int, pageCount: Int) -> Unit = { _, _ -> },
    content: @Composable (page: Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    val flow = remember { MutableSharedFlow<Unit>() }
    // Starts on the middle copy of the pages
    val pagerState = rememberPagerState(initialPage = pageCount) { 3 * pageCount }

    // Auto sliding needs more than one page; with one page there is nothing to slide to.
    val realEnabled = enabled && pageCount > 1

    // True only while the pager sits between two pages, not while it rests on one.
    val isScrolling = pagerState.settledPage != pagerState.targetPage &&
            pagerState.currentPageOffsetFraction != 0f

    // Moves to the next page once no event has been emitted for timeoutMillis
    LaunchedEffect(realEnabled) {
        if (realEnabled) {
            flow.debounce(timeoutMillis).collect {
                // The animation runs in its own coroutine, so collect is not held up while a slide
                // plays.
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }
    }

    // Emits once on enabling so the first countdown starts without any scroll.
    LaunchedEffect(realEnabled) {
        if (realEnabled) {
            flow.emit(Unit)
        }
    }

    LaunchedEffect(isScrolling) {
        if (!isScrolling) {
            if (pageCount > 0) {
                // Jumps back to the middle copy so the pager never reaches either end
                pagerState.scrollToPage(pagerState.currentPage % pageCount + pageCount)
            }
            // Each settle restarts the debounce, so a manual swipe delays the next auto slide.
            flow.emit(Unit)
        }
    }

    Box(modifier) {
        // Three copies of the pages let the pager scroll on in both directions
        HorizontalPager(
            state = pagerState
        ) {
            content(it.rem(pageCount))
        }
        if (pageCount > 1) {
            // The indicator gets a 1-based position. With pageCount 4, page 5 shows as 2.
            indicator.invoke(this, pagerState.currentPage.rem(pageCount) + 1, pageCount)
        }
    }
}
