package app.fortune

import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import kotlin.coroutines.Continuation

/**
 * A one-step coroutine body. Label 0 sends action to the state flow, label 1 only checks the
 * result, and any other label throws.
 */
class DeleteBookmarkContinuation(private val viewModel: FortuneStarViewModel, private val action: FortuneState, completion: Continuation<Any?>?) : sg.i_2(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * Each launch gets a fresh instance starting at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DeleteBookmarkContinuation(viewModel, action, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as Continuation<*>) as DeleteBookmarkContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                mg.n_2.b(result)
                val stateFlow = viewModel.stateFlow
                // The label is set before the call, so a resume lands in case 1.
                label = 1
                stateFlow.i(action)
            }

            1 -> mg.n_2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }


}
