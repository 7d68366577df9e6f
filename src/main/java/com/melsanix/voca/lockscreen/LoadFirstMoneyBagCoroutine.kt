/*
 * Reads moneyBagsSource once to stop early on an empty list, reads it again, and when the first
 * element is non-null launches submitQuiz in viewModelScope with that bag, the full list and
 * onLoaded. A null list passes the empty check but yields no bag.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import com.melsanix.data.auth.MoneyBag
import kotlinx.coroutines.launch

internal class LoadFirstMoneyBagCoroutine(
    private val viewModel: LockscreenViewModel,
    private val userKey: String,
    private val onLoaded: () -> Unit,
) {
    suspend fun run() {
        val list = viewModel.moneyBagsSource.first() as List<*>?
        // Nothing to do when the loaded list is empty
        if (list != null && list.size == 0) {
            return
        }
        val moneyBags = viewModel.moneyBagsSource.first() as List<*>?
        val firstBag = moneyBags?.get(0) as MoneyBag?
        if (firstBag != null) {
            viewModel.viewModelScope.launch {
                submitQuiz(firstBag, viewModel, userKey, firstBag, moneyBags as List<MoneyBag>, onLoaded)
            }
        }
    }
}
