/*
 * Picks a suspend block by index and launches it in the given scope, returning at once without
 * waiting for the sheet to move. Indices 2, 3, 7, 8 and 15 call show or hide directly, index 0
 * hides through SheetAnimationCoroutine, and the other indices hand the sheet state to helper
 * types.
 */
package app.fortune

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import app.login.BottomSheetHideCoroutine
import app.shop.sheet.HideSheetEffect
import app.shop.sheet.ShowSheetAction
import com.melsanix.voca.inapp.home.setting.ShowSheetCoroutine
import app.shop.sheet.ExpandSheetSuspend
import app.shop.sheet.ModalSheetAwait
import app.lanrerix.ui.BottomSheetExpandAction
import app.lanrerix.ui.SheetHideEffect
import com.melsanix.voca.inapp.home.setting.HideSheetCoroutine
import com.melsanix.voca.inapp.home.setting.AnimateSheetCoroutine
import com.melsanix.voca.inapp.home.setting.ShowBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the bottom sheet coroutine selected by index in the given scope.
@OptIn(ExperimentalMaterialApi::class)
class SettingsActionLauncher(val launcher: CoroutineScope, val sheetState: ModalBottomSheetState, val index: Int) : Function0<Unit> {
    override fun invoke() {
        // An index outside 0 to 15 falls through to HideSheetCoroutine instead of throwing.
        val block: suspend CoroutineScope.() -> Unit = when (this.index) {
            0 -> SheetAnimationCoroutine(sheetState)
            1 -> ({ ShowBottomSheet(sheetState).run() })
            2 -> ({ sheetState.hide() })
            3 -> ({ sheetState.show() })
            4 -> AnimateSheetCoroutine(sheetState)
            5 -> ({ ShowSheetAction(sheetState) })
            6 -> ShowSheetCoroutine(sheetState)
            7 -> ({ sheetState.show() })
            8 -> ({ sheetState.show() })
            9 -> ExpandSheetSuspend(sheetState)
            10 -> ModalSheetAwait(sheetState)
            11 -> ({ HideSheetEffect(sheetState) })
            12 -> ({ SheetHideEffect(sheetState) })
            13 -> ({ BottomSheetExpandAction(sheetState).expand() })
            14 -> ({ BottomSheetHideCoroutine(sheetState) })
            15 -> ({ sheetState.hide() })
            else -> HideSheetCoroutine(sheetState)
        }
        // The returned job is not kept, so the caller can neither cancel nor await it; it lives as
        // long as the launcher scope.
        launcher.launch(block = block)
    }
}
