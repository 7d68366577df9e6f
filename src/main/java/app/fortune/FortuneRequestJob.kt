package app.fortune

import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends the fortune form's gender and birth date through the view model's fortune search. */
class FortuneRequestJob(
    private val model: FortuneStarViewModel,
    private val gender: String?,
    private val birth: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FortuneStarLoadCoroutine(model, gender, birth).run()
    }
}
