/*
 * Picks which bottom-sheet body to draw from the integer in sheetValueState, and wires each body
 * to the sheet state, coroutine scope and navigation controller passed in at construction.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import app.prefs.LockscreenSettingsStore
import app.shop.sheet.CashCompleteContent
import kotlinx.coroutines.launch
import com.melsanix.voca.inapp.home.home.HomeViewModel

class BottomSheetContent2(
    private val sheetValueState: MutableState<Int>,
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
    private val viewModel: HomeViewModel,
    private val appState: LockscreenSettingsStore,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the values 0, 1, 3 and 4 map to a sheet; 2 or any other value draws nothing,
        // because the when has no else branch.
        when (sheetValueState.value) {
            // The satisfaction sheet gets the MutableState itself rather than its current value.
            0 -> SatisfactionSheet(
                bottomSheetState = sheetState,
                state = sheetValueState,
            )

            1 -> OpinionSheet(bottomSheetState = sheetState)
            3 -> CashCompleteContent(
                coroutineScope = coroutineScope,
                bottomSheetState = sheetState,
                cashPage = NavigateCashHistory(navController = navController),
                invitePage = NavigateInviteFriends(navController = navController),
            )

            // Each click starts a new coroutine in coroutineScope that builds
            // SheetDismissCoroutine with the clicked boolean, the view model, sheet state,
            // settings store and context.
            4 -> LockScreenOffSheet(
                sheetState = sheetState,
                onClick = { on -> coroutineScope.launch { SheetDismissCoroutine(viewModel, sheetState, appState, on, context, coroutineScope) } },
            )
        }
    }
}
