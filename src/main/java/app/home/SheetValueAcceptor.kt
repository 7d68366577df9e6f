/*
 * Approves every bottom-sheet state change by always returning true.
 */
package app.home

import androidx.compose.material.ModalBottomSheetValue

internal object SheetValueAcceptor : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue) = true
}
