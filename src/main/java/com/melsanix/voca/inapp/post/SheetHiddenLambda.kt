/*
 * Provides a stateless predicate over ModalBottomSheetValue that answers false regardless of its
 * argument.
 */
package com.melsanix.voca.inapp.post

import androidx.compose.material.ModalBottomSheetValue

import kotlin.jvm.functions.Function1

// Refuses every bottom sheet state change
class SheetHiddenLambda : Function1<ModalBottomSheetValue, Boolean> {
    companion object {
        /**
         * One shared instance suffices, since it holds no state.
         */
        val instance = SheetHiddenLambda()
    }
    override fun invoke(state: ModalBottomSheetValue): Boolean {
        return false
    }
}
