/*
 * A sheet-state predicate that vetoes every requested value change by always returning false.
 */
package app.signin

import androidx.compose.material.ModalBottomSheetValue

object RejectAllChanges  : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(state: ModalBottomSheetValue): Boolean = false
}
