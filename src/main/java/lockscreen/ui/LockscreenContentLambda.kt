/*
 * Captures a lockscreen view model, three count strings and two long values. When invoked as a
 * composable, it passes them in the same order to answerRow.
 */
package lockscreen.ui

import androidx.compose.runtime.Composable
import com.melsanix.voca.lockscreen.LockscreenViewModel

class LockscreenContentLambda(
    val viewModel: LockscreenViewModel,
    val uiState: String,
    val correctCount: String,
    val incorrectCount: String,
    val totalCount: String,
    val toneOffset: Long,
    val paletteScale: Long
) {

    @Composable
    operator fun invoke() {
        answerRow(
            this.viewModel,
            this.uiState,
            this.correctCount,
            this.incorrectCount,
            this.totalCount,
            this.toneOffset,
            this.paletteScale
        )
    }
}
