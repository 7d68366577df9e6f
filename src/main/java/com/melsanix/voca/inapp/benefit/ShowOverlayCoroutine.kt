/*
 * Sets the overlay-visible flag to true in the view model scope.
 */
package com.melsanix.voca.inapp.benefit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun BenefitViewModel.showOverlay() {
    viewModelScope.launch {
        overlayVisible.emit(true)
    }
}
