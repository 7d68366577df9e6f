package com.melsanix.voca.inapp.benefit

/**
 * On failure the previous state and eligibility are kept. Eligibility is true only when
 * horoscopeAvailable is true.
 */
internal suspend fun BenefitViewModel.loadBenefitState() {
    benefitConfigUseCase.loadRoutes()
                        .onSuccess {
                        state.emit(it)
                        eligible.emit(it?.horoscopeAvailable == true)
                        loaded.emit(false)
                    }
}
