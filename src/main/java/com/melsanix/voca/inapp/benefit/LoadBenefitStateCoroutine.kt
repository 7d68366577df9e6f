/*
 * Fetches the benefit config and unwraps the response's data. On success it publishes the config
 * and the horoscope eligibility. On failure it emits nothing.
 */
package com.melsanix.voca.inapp.benefit

import app.config.BenefitConfigData
import app.flow.CommonResponse

internal suspend fun BenefitViewModel.loadBenefitState() {
    // A null response gives null data, which resets state to null and sets eligibility to false.
    benefitConfigUseCase.loadRoutes().map { (it as CommonResponse<*>?)?.data }
                        .onSuccess {
                        state.emit(it as BenefitConfigData?)
                        eligible.emit(it?.horoscope_available == true)
                        loaded.emit(false)
                    }
}
