/*
 * Suspends until the view model's loaded flow accepts true.
 */
package com.melsanix.voca.inapp.benefit

internal suspend fun benefitEnableCoroutine(viewModel: BenefitViewModel) {
    viewModel.loaded.emit(true)
}
