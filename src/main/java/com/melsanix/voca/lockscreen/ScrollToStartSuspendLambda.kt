/*
 * Returns to offset zero by scrolling by the negative of the current position.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

suspend fun scrollToStart(scrollState: ScrollState) {
    scrollState.scrollBy(0f - scrollState.value)
}
