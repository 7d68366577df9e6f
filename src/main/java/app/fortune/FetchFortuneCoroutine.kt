package app.fortune

import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import kotlinx.coroutines.CoroutineScope

// Loads the horoscope for the given key and publishes it when the request succeeds.
class FetchFortuneCoroutine(val model: FortuneStarViewModel, val key: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Emits only on success. A failed request publishes nothing for this key.
        model.horoscopeRepository.fetchByKey(key).onSuccess { info ->
            model.horoscope.emit(info)
        }
    }
}
