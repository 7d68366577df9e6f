/*
 * Handles a Boolean from the quiz card. false requests an ad for the current quiz word and then
 * runs an analytics action; true loads an ad and then runs a benefit click action. Both paths read
 * the word index from the quiz state and do nothing when the quiz or its word_idx is null.
 */
package app.fortune

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melsanix.data.study.Quiz
import com.melsanix.voca.inapp.benefit.BenefitClickAction
import com.melsanix.voca.lockscreen.LockscreenAnalyticsAction
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Answers the quiz card's ad choice with an ad request for the shown word. Split from
 * ScreenEventHandler, which R8 merged it with.
 */
class QuizAdEventHandler : Function1<Any?, Unit> {
    val caseId: Int
    val context: android.content.Context
    val model: Any?
    val holder: Any?
    val state: Any?
    val extra: Any?
    val controller: Any?

    constructor(state: MutableState<*>, model: LockscreenViewModel, function: (Any?) -> Unit, scope: CoroutineScope, userRepo: app.prefs.HomeMessageVisibilityStore, context: android.content.Context) {
        // Fixed at 2; invoke does not read it.
        caseId = 2
        this.context = context
        // The fields hold different arguments than their names suggest: model keeps the callback,
        // holder the view model, extra the scope and controller the visibility store.
        this.model = function
        this.holder = model
        this.state = state
        this.extra = scope
        this.controller = userRepo
    }

    override fun invoke(p1: Any?) {
        // A non-Boolean argument throws ClassCastException here.
        val z = p1 as Boolean
        if (!z) {
            val readQuizState = (state as State<Quiz?>).value
            if (readQuizState != null) {
                val wordIndex = readQuizState.word_idx
                if (wordIndex != null) {
                    (holder as LockscreenViewModel).requestAdThen(
                        wordIndex.toInt(),
                        LockscreenAnalyticsAction(
                            context,
                            model as Function1<Any?, Unit>,
                            z
                        )
                    )
                }
            }
        } else {
            // The true path hands the callback, the flag, the scope and the store to
            // BenefitClickAction, with a final 1.
            val readQuizState = (state as State<Quiz?>).value
            if (readQuizState != null) {
                val wordIndex = readQuizState.word_idx
                if (wordIndex != null) {
                    (holder as LockscreenViewModel).loadAdThen(
                        wordIndex.toInt(),
                        BenefitClickAction(
                            model as Function1<Any?, Unit>,
                            z,
                            extra as CoroutineScope,
                            controller as app.prefs.HomeMessageVisibilityStore,
                            1
                        )
                    )
                }
            }
        }
    }
}
