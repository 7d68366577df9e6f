/*
 * Emits false to eligible and then to overlayVisible, suspending on each emit.
 */
package com.melsanix.voca.inapp.benefit

internal suspend fun benefitFlagResetCoroutine(viewModel: BenefitViewModel) {
    viewModel.eligible.emit(false)
    viewModel.overlayVisible.emit(false)
}
