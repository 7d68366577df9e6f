package com.melsanix.voca.inapp.benefit

suspend fun BenefitCheckCoroutine(viewModel: BenefitViewModel, query: String) {
    val startTime = System.currentTimeMillis()
    viewModel.loading.emit(true)
    // A null state or missing rewardCash counts as 0, which takes the deeplink path.
    val cash = viewModel.state.value?.aliexpress_cash ?: 0
    // Claim the cash reward only when there is a positive amount and it is available.
    if (cash > 0 && viewModel.state.value?.aliexpress_available == true) {
        viewModel.claimAliExpressReward(cash, startTime, query)
    } else {
        viewModel.emitDeeplinkAfterDelay(startTime, LinkEvent(query))
    }
    viewModel.loading.emit(false)
}
