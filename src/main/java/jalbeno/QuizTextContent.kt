/*
 * Passes all of its arguments unchanged and in order to AnswerButton, and adds nothing else.
 */
package jalbeno

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.BoxScope

@Composable
private fun QuizTextContent(
    modifier: Modifier,
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    textStyle: @Composable BoxScope.(String) -> Unit
) {
    AnswerButton(
        modifier,
        text,
        backgroundColor,
        contentColor,
        onClick,
        textStyle
    )
}
