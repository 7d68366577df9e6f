/*
 * Predicate on ModalBottomSheetValue that returns false for every value it receives.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ModalBottomSheetValue

class SheetValueToFalse : (ModalBottomSheetValue) -> Boolean {

    override fun invoke(value: ModalBottomSheetValue): Boolean = false
}
