/*
 * Draws one line of white text in the app's body1Regular style at the font size the caller
 * chooses, as an extension on AutoScaleTextScope. Every layout result goes straight back through
 * onTextLayout, so the caller sees how the text measured at that size.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import app.theme.AppFonts
import study.AutoScaleTextScope
import ui.study.ContentFlagLambda

@Composable
fun AutoScaleTextScope.AutoScaleTextContent(
    text: String,
    fontSize: TextUnit,
    showBackground: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit
) {
    // maxLines = 1 keeps the text on a single line, and the drawing step is wrapped by a
    // ContentFlagLambda built from showBackground and 0.
    Text(
        text,
        modifier = Modifier.drawWithContent(ContentFlagLambda(showBackground, 0)),
        color = Color.White,
        fontSize = fontSize,
        maxLines = 1,
        onTextLayout = onTextLayout,
        style = AppFonts.typography.body1Regular
    )
}
