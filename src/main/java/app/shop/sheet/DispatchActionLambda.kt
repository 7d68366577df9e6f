/*
 * A callable that launches one sheet coroutine in the given scope each time it is invoked. Every
 * variant saves first purchase 0, shows the sheet and then calls onDone.
 */
package app.shop.sheet

import androidx.compose.material.ModalBottomSheetState

import app.prefs.PurchaseStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DispatchActionLambda(
    private val scope: CoroutineScope,
    private val repository: PurchaseStateStore,
    private val sheetState: ModalBottomSheetState,
    private val onDone: () -> Unit,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Kinds 0 and 1 each select their own routine, and any other value, negatives included,
        // uses the C variant; invoke returns without waiting for the job.
        when (kind) {
            0 -> scope.launch { ShowAndHideCoroutine(repository, sheetState, onDone) }
            1 -> scope.launch { ShowAndHideCoroutineB(repository, sheetState, onDone) }
            else -> scope.launch { ShowAndHideCoroutineC(repository, sheetState, onDone) }
        }
    }
}
