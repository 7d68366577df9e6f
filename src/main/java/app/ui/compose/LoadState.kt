package app.ui.compose

import androidx.compose.foundation.pager.PagerState

/** The pager state that screens hand to their tab rows, pagers and scroll effects. */
typealias LoadState = PagerState
