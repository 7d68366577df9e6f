/*
 * A suspend action that first calls loadUserInfo on the view model and only then hides the bottom
 * sheet. It is opted into the experimental sheet API.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class SignOutAndHideSheetCoroutine(
    private val viewModel: SettingViewModel,
    private val sheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        viewModel.loadUserInfo()
        sheetState.hide()
    }
}
