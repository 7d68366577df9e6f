package com.melsanix.voca.ui

import androidx.compose.runtime.Composable

// Maps a pager page to the index of the content to show
internal fun pageIndexLambda(
	content: @Composable (Int) -> Unit,
	pageCount: Int
): @Composable (Int) -> Unit = { pageIndex ->
	val effectivePage = pageIndex % pageCount + pageCount - pageCount
	content(effectivePage)
}
