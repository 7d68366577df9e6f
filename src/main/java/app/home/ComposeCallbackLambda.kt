/*
 * Renders one of two bottom-sheet composables chosen by kind, casting the untyped constructor
 * fields to the parameters each composable needs. Kind 0 draws LockScreenOffSheet, and any other
 * kind draws CashCompleteContent.
 */
package app.home

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import app.prefs.LockscreenSettingsStore
import app.shop.sheet.CashCompleteContent

/** Composable-invocation lambda. */
class ComposeCallbackLambda(
    private val kind: Int,
    private val payload: Any?,
    private val sheetState: Any?,
    private val firstCallback: Any?,
    private val secondCallback: Any?,
    private val content: Any?,
    private val changedBits: Any?,
    private val defaultBits: Any?,
) {
    @Composable
    fun renderContent() {
        // The fields carry different types per kind, so a kind that does not match them throws
        // ClassCastException at the casts. For example, payload must be a LockscreenSettingsStore
        // for kind 0 but a CoroutineScope otherwise.
        when (kind) {
            0 -> LockScreenOffSheet(
                settingsStore = payload as LockscreenSettingsStore,
                title = firstCallback as String,
                description = secondCallback as String,
                sheetState = sheetState as ModalBottomSheetState,
                onClick = content as (Boolean) -> Unit,
            )

            else -> CashCompleteContent(
                coroutineScope = payload as CoroutineScope,
                bottomSheetState = sheetState as ModalBottomSheetState,
                cashPage = firstCallback as Function0<Unit>,
                invitePage = secondCallback as Function0<Unit>,
                onSheetClosed = content as Function0<Unit>,
            )
        }
    }
}
