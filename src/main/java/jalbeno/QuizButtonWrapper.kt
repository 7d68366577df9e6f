/*
 * Hands every argument, in the same order, to LastChanceQuiz and adds no behaviour of its own.
 */
package jalbeno

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun QuizButtonWrapper(
    modifier: Modifier,
    enabled: Boolean,
    selected: Boolean,
    answerNumber: Int,
    onClick: () -> Unit,
    onSelectedChange: (Boolean) -> Unit,
    onAnimateOutFinish: () -> Unit,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // The parameter order must match LastChanceQuiz's positional parameters.
    LastChanceQuiz(
        modifier,
        enabled,
        selected,
        answerNumber,
        onClick,
        onSelectedChange,
        onAnimateOutFinish,
        content
    )
}
