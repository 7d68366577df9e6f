package com.melsanix.voca.inapp.benefit.fortune

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fortune.FortuneStarCode
import app.fortune.FortuneState
import app.fortune.FortuneStarLoadCoroutine
import app.fortune.LoadFortuneCoroutine
import app.fortunestar.FortuneStarUseCase as HoroscopeInfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.RepoGateway as HoroscopeShareRewardsUseCase

class FortuneStarViewModel(
    val fortuneStarUserUpdateUseCase: HoroscopeInfoUseCase,
    val horoscopeRepository: HoroscopeInfoUseCase,
    val fortuneRepository: HoroscopeInfoUseCase,
    val horoscopeShareRewardsUseCase: HoroscopeShareRewardsUseCase,
    val cashRepository: HoroscopeInfoUseCase
) : ViewModel() {

    val isLoading = MutableStateFlow(false)

    val horoscope = MutableStateFlow<Any?>(null)
    val fortuneInfo = MutableStateFlow<Any?>(null)
    val cash = MutableStateFlow(0)
    private val lastResult = MutableStateFlow<Any?>(null)

    val errorCode = MutableStateFlow(FortuneStarCode.DEFAULT)
    val message = MutableStateFlow<String?>(null)
    val progress = MutableStateFlow(0)

    /** The share reward's cash and whether it was received; the flag a closed sheet resets. */
    val rewardCash = MutableStateFlow(0)
    val rewardReceived = MutableStateFlow(false)
    val flagState = MutableStateFlow(false)

    /** The fortune watching state the watch results send (DeleteBookmarkContinuation); null until the first one. */
    val stateFlow = MutableStateFlow<FortuneState?>(null)



    /**
     * Fortune loading starts once per ViewModel instance, as soon as it is created, so the screen
     * does not have to trigger it.
     */
    init {
        loadFortune()
    }

    private fun loadFortune() {
        viewModelScope.launch(block = LoadFortuneCoroutine(this@FortuneStarViewModel))
    }


    /**
     * Each call launches its own coroutine, so overlapping submissions are not serialized here;
     * all of them are cancelled when the ViewModel is cleared.
     */
    fun submitCode(code: FortuneStarCode) {
        viewModelScope.launch {
            errorCode.emit(code)
        }
    }

    /**
     * Saves the gender and birth date from the fortune form; once saved, the loading flag goes up
     * and the page shows the loading dialog.
     */
    fun submitCode(gender: String?, birth: String) {
        viewModelScope.launch { FortuneStarLoadCoroutine(this@FortuneStarViewModel, gender, birth).run() }
    }


}
