/*
 * Jumps the scroll position back to 0 by scrolling by minus its value, for example scrollBy(-240f)
 * from 240.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

private suspend fun ScrollToTopSuspend(state: ScrollState) {
    state.scrollBy((0 - state.value).toFloat())
}
