/*
 * Captures a modifier, view model, index, quiz and two colors so that a no-argument composable
 * invoke can later pass them unchanged to quizContent.
 */
package lockscreen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melsanix.data.study.Quiz
import com.melsanix.voca.lockscreen.LockscreenViewModel

class QuizRecomposeWrapper(
    private val modifier: Modifier,
    private val viewModel: LockscreenViewModel,
    private val index: Int,
    private val quiz: Quiz,
    private val firstColor: Long,
    private val secondColor: Long,
) {
    @Composable
    operator fun invoke() {
        quizContent(modifier, viewModel, index, quiz, firstColor, secondColor)
    }
}
