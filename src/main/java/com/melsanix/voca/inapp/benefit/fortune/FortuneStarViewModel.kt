package com.melsanix.voca.inapp.benefit.fortune

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fortune.FortuneStarCode
import app.fortune.FortuneStarUpdateTask
import app.fortune.LoadFortuneCoroutine
import horoscope.HoroscopeInfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import usecase.HoroscopeShareRewardsUseCase

class FortuneStarViewModel(
    val fortuneStarUserUpdateUseCase: HoroscopeInfoUseCase,
    val horoscopeInfoUseCase: HoroscopeInfoUseCase,
    val horoscopeShareInfoUseCase: HoroscopeInfoUseCase,
    val horoscopeShareRewardsUseCase: HoroscopeShareRewardsUseCase,
    val horoscopeTotalCashInfoUseCase: HoroscopeInfoUseCase
) : ViewModel() {

    val _isLoading = MutableStateFlow(false)

    val _fortuneData = MutableStateFlow<FortuneData?>(null)
    val _shareInfo = MutableStateFlow<ShareInfoModel?>(null)
    val _shareRewards = MutableStateFlow<List<ShareRewardModel>?>(null)
    private val lastResult = MutableStateFlow<Any?>(null)

    val code = MutableStateFlow(FortuneStarCode.DEFAULT)
    val message = MutableStateFlow<String?>(null)
    val progress = MutableStateFlow(0)



    /**
     * Fortune loading starts once per ViewModel instance, as soon as it is created, so the screen
     * does not have to trigger it.
     */
    init {
        loadFortune()
    }

    private fun loadFortune() {
        viewModelScope.launch {
            LoadFortuneCoroutine(this@FortuneStarViewModel)
        }
    }


    /**
     * Each call launches its own coroutine, so overlapping submissions are not serialized here;
     * all of them are cancelled when the ViewModel is cleared.
     */
    fun submitCode(code: FortuneStarCode) {
        viewModelScope.launch {
            FortuneStarUpdateTask(this@FortuneStarViewModel, code)
        }
    }


}
