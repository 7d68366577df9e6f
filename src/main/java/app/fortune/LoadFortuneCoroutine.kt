package app.fortune

import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import kotlinx.coroutines.CoroutineScope
import com.melsanix.data.cash.CashData

// Loads the cash balance, then the fortune info, publishing each result that succeeds.
class LoadFortuneCoroutine(val model: FortuneStarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The two fetches run one after the other. A missing amount is emitted as 0.
        model.cashRepository.fetch().onSuccess { data ->
            model.cash.emit((data as CashData?)?.cash ?: 0)
        }
        model.fortuneRepository.fetch().onSuccess { info ->
            model.fortuneInfo.emit(info)
        }
    }
}
