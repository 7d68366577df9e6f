/*
 * Composes the home screen inside a modal bottom sheet layout. The sheet body comes from
 * BottomSheetContent2, and the screen behind it comes from HomeScreenContent. Both receive the
 * same scope, navigation controller, view model and settings store, so actions taken in the sheet
 * and on the screen act on shared state. On first composition it runs InstallSourceCheck, which
 * may open the sheet by itself.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.config.OnboardingConfig
import app.prefs.LockscreenSettingsStore
import com.melsanix.voca.inapp.home.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun BottomSheetContent(
    sheetState: ModalBottomSheetState,
    context: Context,
    stateHolder: MutableState<Int>,
    scope: CoroutineScope,
    navController: NavController,
    homeViewModel: HomeViewModel,
    actions: LockscreenSettingsStore,
    cashState: State<Boolean>,
    countState: State<OnboardingConfig?>,
    title: String
) {
    val scres = remember {
        androidx.compose.runtime.mutableStateOf(null)
    }

    // 검토 상태 확인
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so the check runs once each time this composable enters composition, not
        // on every recomposition.
        InstallSourceCheck(context, sheetState)
    }


    // Only the top corners are rounded, because the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(
        topStart = 36.dp, topEnd = 36.dp
    )


    // The sheet holds BottomSheetContent2; HomeScreenContent is the screen behind it, shown
    // whenever the sheet is hidden.
    ModalBottomSheetLayout(sheetContent = {
        BottomSheetContent2(stateHolder, sheetState, scope, navController, homeViewModel, actions, context)(this)
    }, sheetState = sheetState, sheetShape = shape) {
        HomeScreenContent(
            cashState,
            countState,
            scope,
            homeViewModel,
            navController,
            title,
            context,
            actions
        )
    }
}
