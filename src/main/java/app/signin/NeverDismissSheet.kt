/*
 * Predicate that returns false for every ModalBottomSheetValue it receives.
 */
package app.signin

import androidx.compose.material.ModalBottomSheetValue

object NeverDismissSheet : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return false
    }
}
