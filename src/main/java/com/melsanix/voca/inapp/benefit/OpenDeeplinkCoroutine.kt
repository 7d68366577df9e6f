/*
 * Turns a URL into a shortened link inside the view model scope, with loading shown while it runs.
 * Depending on the stored config, it either claims a Coupang reward with that link or just emits
 * the link after the delay window.
 */
package com.melsanix.voca.inapp.benefit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.deeplink.DeepLinkItem

fun BenefitViewModel.openDeeplink(url: String) {
    viewModelScope.launch {
        // Taken before the request, so the request's own duration counts toward the 3 s window.
        val startTime = System.currentTimeMillis()
        loading.emit(true)
        coupangRequestDeeplinkUseCase.loadValue(url)
                            .onSuccess { resultList ->
                                (resultList as List<DeepLinkItem>).firstOrNull()?.shortenUrl?.let {
                                    val rewardValue =
                                        state.value?.coupang_cash ?: 0
                                    // For example, coupang_cash of 0 or null, or coupang_available
                                    // false, leads to a plain LinkEvent with no reward.
                                    if (
                                        rewardValue > 0
                                        && state.value?.coupang_available == true
                                    ) {
                                        claimCoupangReward(
                                            rewardValue = rewardValue,
                                            startTime = startTime,
                                            shortenUrl = it
                                        )
                                    } else {
                                        emitDeeplinkAfterDelay(startTime, LinkEvent(it))
                                    }
                                }
                            }
                            .onFailure { loading.emit(false) }
        // Runs after every path, including the ones with no event, so loading always ends false.
        loading.emit(false)
    }
}
