package com.melsanix.voca.inapp.benefit

import app.config.BenefitConfigData

/**
 * On failure the previous state and eligibility are kept. Eligibility is true only when
 * horoscopeAvailable is true.
 */
internal suspend fun BenefitViewModel.loadBenefitState() {
    benefitConfigUseCase.loadRoutes()
                        .onSuccess {
                        state.emit(it as BenefitConfigData?)
                        eligible.emit(it?.horoscope_available == true)
                        loaded.emit(false)
                    }
}
