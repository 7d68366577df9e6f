package pager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState

/** The sign-up pager's state: the three pages move only through it. */
typealias SignupPagerState = PagerState

/** The scope each sign-up page is composed in. */
typealias SignupPagerScope = PagerScope
