/*
 * LockscreenContentLambda implements Function2<Composer, Int, Unit>, capturing every argument of
 * WordProgressRow so that invoking it with a Composer calls WordProgressRow again with the same
 * values. The private composable of the same name only forwards its modifier, model, text value
 * and click callback to ShowCountdown.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class LockscreenContentLambda(
    private val state: MutableState<Pair<List<QuizInfoEntity>?, List<Pair<String, Int?>>?>?>,
    private val currentQuizInfoPosition: Int,
    private val totalQuizInfoPosition: Int,
    private val seed: Long,
    private val canCollect: Boolean,
    private val wordMemorized: Boolean,
    private val onAnswerClicked: (List<String>?) -> Unit,
    private val onUnLockClicked: (Int) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    // Restarts the composable with the captured arguments on recomposition
    override fun invoke(composer: Composer, force: Int) {
        // The incoming force argument is not used; the stored changed flags are passed instead,
        // with bit 1 set by updateChangedFlags(changed or 1).
        WordProgressRow(
            state,
            currentQuizInfoPosition,
            totalQuizInfoPosition,
            seed,
            canCollect,
            wordMemorized,
            onAnswerClicked,
            onUnLockClicked,
            composer,
            updateChangedFlags(changed or 1)
        )
    }

}

@Composable
private fun LockscreenContentLambda(modifier: Modifier, model: LockscreenViewModel, text: Long, onContentClick: () -> Unit) {
    ShowCountdown(modifier, model, text, onContentClick)
}
