/*
 * Builds the settings page. settingScreen collects the user preference flows from the user info
 * DataStore and the shared SettingViewModel's user state. It also creates the bottom sheet's state
 * holders, then hands all of it to SettingSheetContent2, which draws the page. While the sheet is
 * visible, a back handler hides it. radioItem is a separate stateless radio-style row.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import viewmodel.currentViewModelStoreOwner
import androidx.navigation.NavController
import com.melsanix.voca.R
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import app.theme.ColorPalette
import app.theme.AppFonts
import kotlinx.coroutines.launch

/**
 * 설정 화면
 */
@Composable
fun settingScreen(
    navController: NavController? = null,
){
    val mContext = LocalContext.current
    val mUserDataStore = UserRepository(mContext.userInfoDataStore)
    // Starts at 0 until the store emits, and collection pauses while the lifecycle is below
    // STARTED.
    val termsOfUseAgree = mUserDataStore.termsOfUseAgreeFlow.collectAsStateWithLifecycle(0)
    // Collects accessTokenFlow, starting at null before the first emission.
    val push7CallAgree = mUserDataStore.accessTokenFlow.collectAsStateWithLifecycle(null)
    // The activity's shared settings view model (from the app's Hilt factory), as the other
    // settings pages use it.
    val viewModel: SettingViewModel = viewModel(currentViewModelStoreOwner(), "SettingViewModel")
    // ViewModel 내부의 StateFlow를 수집
    val userDaoState = viewModel.userState.collectAsStateWithLifecycle()
    // Coroutines launched from this scope are cancelled when the composable leaves the
    // composition.
    val cScope = rememberCoroutineScope()
    // Both holders survive recomposition and are passed to SettingSheetContent2 as mutable state.
    val shouldShowSheet = remember {
        mutableStateOf(false)
    }
    val sheetContentType = remember {
        mutableStateOf<Int?>(null)
    }
    // Starts Hidden, and with skipHalfExpanded the sheet has no half-open stop, only hidden or
    // fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // This handler runs only while the sheet is visible; otherwise back presses go to the next
    // handler.
    BackHandler(enabled = modalSheetState.isVisible) {
        // The back callback is a plain lambda, not a suspend context, so the hide job runs in a
        // coroutine launched from cScope.
        cScope.launch { BottomSheetHideJob(modalSheetState)() }
    }

    // With no controller nothing is drawn, though the state and back handler above are still
    // created.
    navController ?: return

    Surface {
        // All collected state and holders go to SettingSheetContent2, whose content() draws the
        // page inside the Surface.
        SettingSheetContent2(
            modalSheetState,
            viewModel,
            sheetContentType,
            mContext,
            navController,
            cScope,
            mUserDataStore,
            termsOfUseAgree,
            push7CallAgree,
            userDaoState,
            shouldShowSheet,
        ).content()
    }
}
/**
 * Draws one radio-style choice. The caller owns the selection and is told of taps through onClick,
 * so the row keeps no state.
 */
@Composable
fun radioItem(
    isSelected: Boolean,
    reason: String,
    onClick: () -> Unit
) {
    // When selected, the row shows a black fill, a white icon and bold text, and otherwise white,
    // toned and regular. clip comes before background so the fill follows the 10 dp corners.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 12.dp, end = 20.dp)
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(if (isSelected) Color.Black else Color.White)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = if (isSelected) R.drawable.item_radiobutton_checked else R.drawable.item_radiobutton_unchecked),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, end = 10.dp),
            tint = if (isSelected) Color.White else ColorPalette.Tone05
        )
        Text(
            text = reason,
            color = if (isSelected) Color.White else ColorPalette.Tone03,
            style = if (isSelected) AppFonts.typography.body1Bold else AppFonts.typography.body1Regular
        )
    }

}
