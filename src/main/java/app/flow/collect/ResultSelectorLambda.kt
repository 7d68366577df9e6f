/*
 * Ignores the quiz and maps the flag: true gives Playing, while false or null gives Idle.
 */
package app.flow.collect

import speech.state.PlayState
import com.melsanix.data.study.Quiz

class ResultSelectorLambda : suspend (Quiz, Boolean?) -> PlayState {

    override suspend fun invoke(src: Quiz, state: Boolean?): PlayState {
        return if (state == true) PlayState.Playing else PlayState.Idle
    }
}
