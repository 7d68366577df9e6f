// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lockscreen.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.melsanix.data.study.Quiz
import com.melsanix.voca.lockscreen.DrawerEventHandler
import com.melsanix.voca.lockscreen.LockscreenViewModel

import app.analytics.ClickActionsBuilder

/**
 * Composable content lambda whose arguments are all fixed at construction. The only value supplied
 * when it is called is the Composer.
 */
class QuizCardLambda(
    private val viewModel: LockscreenViewModel,
    private val quizState: DrawerEventHandler,
    private val quizIndex: Int,
    private val quiz: Quiz?,
    private val totalCount: Int,
    private val timeMillis: Long,
    private val onDismiss: Function0<Unit>,
    private val onClick: Function1<ClickActionsBuilder, Unit>,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * p2, the changed value passed in by the caller, goes unused. Only the stored changedFlags
     * reach quizScreen.
     */
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) {
        // quizScreen's changed argument is built from the stored changedFlags with its lowest bit
        // set, then passed through the runtime's updateChangedFlags.
        quizScreen(
            viewModel,
            quizState,
            quizIndex,
            quiz,
            totalCount,
            timeMillis,
            onDismiss,
            onClick,
            p1,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
