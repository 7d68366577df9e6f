/*
 * Clears the view model's reward-received flag by emitting false.
 */
package app.fortune

import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel

class FortuneStarResetJob(
    private val viewModel: FortuneStarViewModel,
) {
    suspend fun run() {
        viewModel.rewardReceived.emit(false)
    }
}
