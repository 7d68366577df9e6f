package app.fortune

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import kotlinx.coroutines.launch

/**
 * Sends the fortune request with the gender and birth fields read when the callback runs.
 */
class FortuneRequestAction(private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Any> {
    override fun invoke(): Any {
        first as FortuneStarViewModel
        second as MutableState<String>
        third as MutableState<String>
        val gender = second.value
        val birth = third.value
        // gender and birth are read when the callback runs, not when it is built, so the
        // job gets the current field values.
        first.viewModelScope.launch(block = FortuneRequestJob(first, gender, birth, null))
        return Unit
    }
}
