/*
 * Draws a Box with the given colour behind rounded corners of BorderRadius and makes it clickable.
 * The textStyle lambda renders the text inside, with the BoxScope as receiver.
 */
package jalbeno

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

@Composable
private fun QuizBoxContent(
    modifier: Modifier,
    color: Color,
    onClick: () -> Unit,
    textStyle: @Composable BoxScope.(String) -> Unit,
    text: String
) {
    // The background and click handling are added after the caller's modifier, so any size or
    // padding the caller passes stays outside the coloured area.
    Box(
        modifier
            .background(color, RoundedCornerShape(BorderRadius))
            .composed { clickable(onClick = onClick) },
    ) {
        textStyle(text)
    }
}
