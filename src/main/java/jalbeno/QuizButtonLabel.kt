/*
 * Builds the last-chance quiz button. TryAgainAnswerButton draws the rounded, themed button and
 * passes isLoading to the private QuizButtonLabel as showProgressBar. While the ad loads, a small
 * spinner appears after the text and taps are ignored. Theme 0 gives white content on black and
 * any other value black on white, and the spinner follows the same rule.
 */
package jalbeno

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun BoxScope.QuizButtonLabel(text: String, showProgressBar: Boolean, theme: Int) {
    // align comes from BoxScope and centres the whole row, text plus spinner, inside the caller's
    // Box.
    Row(
        modifier = Modifier.align(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour is not set here: material Text falls back to LocalContentColor, which the
        // caller provides.
        Text(text = text)
        if (showProgressBar) {
            Spacer(Modifier.width(10.dp))
            // The spinner's track is a lighter or darker grey so it stays visible against each
            // theme's fill.
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                color = if (theme == 0) Color.White else Color.Black,
                strokeWidth = 2.dp,
                trackColor = if (theme == 0) Color(0xFFDDDDDD) else Color(0xFF999999)
            )
        }
    }
}

/** The lock-screen quiz's last-chance buttons. */
object LastChanceQuizUi {
    /** The last chance's button ("광고 보고 한 번 더 풀기"): [theme] 0 is dark, any other light; a spinner shows while [isLoading] (its ad loads). */
    @Composable
    fun TryAgainAnswerButton(scope: androidx.compose.foundation.layout.RowScope, theme: Int, isLoading: Boolean, onClick: () -> Unit) = with(scope) {
        // weight needs a RowScope, which is why the scope is passed in and applied with
        // with(scope). The button shares its row's width with its siblings.
        androidx.compose.foundation.layout.Box(
            Modifier.weight(1f).height(44.dp)
                .clip(androidx.compose.foundation.shape.RoundedCornerShape(22.dp))
                .background(if (theme == 0) Color.Black else Color.White)
                .clickable(enabled = !isLoading, onClick = onClick)
        ) {
            // Providing LocalContentColor here is what sets the label text colour inside
            // QuizButtonLabel.
            androidx.compose.runtime.CompositionLocalProvider(
                androidx.compose.material.LocalContentColor provides if (theme == 0) Color.White else Color.Black
            ) { QuizButtonLabel("광고 보고 한 번 더 풀기", isLoading, theme) }
        }
    }
}
