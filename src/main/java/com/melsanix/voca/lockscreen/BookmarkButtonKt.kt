/*
 * Draws a 24dp circular bookmark toggle whose icon follows bookmarkState, while a click only
 * reports the current value to the caller's onClick.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melsanix.voca.R

@Composable
fun BookmarkButton(
    modifier: Modifier = Modifier,
    color: Color? = null,
    bookmarkState: State<Boolean>,
    onClick: (Boolean) -> Unit
) {
    // Only the exact color black at 50% alpha selects the white icon variants; any other color,
    // including null, keeps the dark ones.
    val isWhite = color == Color.Black.copy(alpha = 0.5f)
    // A null color falls back to black at 10% alpha, and onClick receives the value as it stands
    // at click time, not a toggled one.
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(RoundedCornerShape(50))
            .background(color ?: Color.Black.copy(alpha = 0.1f))
            .clickable { onClick(bookmarkState.value) },
        contentAlignment = Alignment.Center
    ) {
        val resId = if (bookmarkState.value) {
            if (isWhite) R.drawable.bookmark_on_white else R.drawable.bookmark_on
        } else {
            if (isWhite) R.drawable.bookmark_off_white else R.drawable.bookmark_off
        }
        Image(painterResource(resId), "북마크")
    }
}
