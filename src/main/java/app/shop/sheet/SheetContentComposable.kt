/*
 * Chooses which bottom-sheet body to render from kind, handing the same scope and sheet state to
 * each.
 */
package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun SheetContentComposable(
    kind: Int,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // Values 0 and 1 select their own content; every other value shows PurchaseLimitContent.
    when (kind) {
        0 -> UnavailableSheetContent(scope, sheetState)
        1 -> MemberRegistrationContent(scope, sheetState)
        else -> PurchaseLimitContent(scope, sheetState)
    }
}
