/*
 * Fetches a reward for one point type, then publishes either an error code, or the cash amount
 * followed by a received flag, to the view model.
 */
package app.fortune

import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import app.flow.CommonResponse
import com.melsanix.data.MoneyBagItem

class MoneyBagFetchJob(
    private val viewModel: FortuneStarViewModel,
    private val pointType: String,
) {
    suspend fun run() {
        // A failed call or a null response returns with nothing emitted.
        val result = viewModel.horoscopeShareRewardsUseCase.fetchByKey(pointType).getOrNull() as CommonResponse<MoneyBagItem?>? ?: return
        if (result.code != 20000) {
            when (result.code) {
                30001 -> viewModel.errorCode.emit(FortuneStarCode.DUPLICATE)
                30002 -> viewModel.errorCode.emit(FortuneStarCode.ME)
                30003 -> viewModel.errorCode.emit(FortuneStarCode.NONE)
            }
            return
        }
        // Cash defaults to 2 when the data or its money bag is null.
        viewModel.rewardCash.emit(result.data?.money_bag?.cash ?: 2)
        viewModel.rewardReceived.emit(true)
    }
}
