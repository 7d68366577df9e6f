/*
 * Publishes the view model's first emitted bag list with the given bag placed at its front.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import com.melsanix.data.auth.MoneyBag

internal class MoneyBagSyncer(
    private val viewModel: LockscreenViewModel,
    private val bag: MoneyBag,
) {
    suspend operator fun invoke() {
        val useCase = viewModel.addMoneyBagsUseCase
        // A null first emission yields null bags, which are still published.
        val bags = viewModel.moneyBagsSource.first()?.let { list ->
            buildList {
                add(bag)
                addAll(list as List<MoneyBag>)
            }
        }
        useCase.repo.localCashDataStore.publishBags(bags, true)
    }
}
