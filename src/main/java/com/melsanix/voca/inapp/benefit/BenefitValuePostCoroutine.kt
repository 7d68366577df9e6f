/*
 * Wraps the category in a NavigateEvent inside a DrawerStateValue with false, then emits it on
 * deeplinkEvent and suspends until the emit completes.
 */
package com.melsanix.voca.inapp.benefit

import com.melsanix.voca.inapp.benefit.NavigateEvent

internal suspend fun benefitValuePostCoroutine(viewModel: BenefitViewModel, category: String) {
    viewModel.deeplinkEvent.emit(
        app.data.serializer.DrawerStateValue(
            NavigateEvent(category),
            false,
        )
    )
}
