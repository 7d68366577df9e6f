/*
 * A bottom-sheet value-change check that rejects every requested state by always returning false.
 */
package app.shop.sheet

import androidx.compose.material.ModalBottomSheetValue

internal object ConfirmValueChangeFalse : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean = false
}
