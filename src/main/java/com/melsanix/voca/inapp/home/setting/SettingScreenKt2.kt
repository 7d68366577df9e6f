/*
 * Entry composable for the my-page screen. It wires the setting view model, a user repository over
 * the user-info data store, a hidden bottom sheet and a lockscreen settings store into the sheet
 * content. It also watches the login view model: changes to the user info restart a sync effect,
 * and becoming logged in while no first sign-up step is recorded sends the user to the category
 * selection page for first-time users. Rendering stops early without a nav controller, but the
 * effects are still set up.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import viewmodel.currentViewModelStoreOwner
import androidx.navigation.NavController

import com.melsanix.voca.inapp.login.LoginViewModel

import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import app.prefs.userInfoDataStore
import app.prefs.UserRepository
import com.melsanix.data.auth.UserInfo

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyPageScreen(navController: NavController? = null) {
    val context = LocalContext.current

    // Keyed lookup in the current store owner, so every caller using the same key and owner shares
    // one instance.
    val settingViewModel: SettingViewModel = viewModel(currentViewModelStoreOwner(), "SettingViewModel")
    // Built again on every recomposition; only the data store it wraps is shared.
    val settingsRepo = UserRepository(context.userInfoDataStore)

    // Starts as null until the flow's first value arrives and is stopped while the lifecycle is
    // below started.
    val studyState = settingsRepo.snsTypeFlow.collectAsStateWithLifecycle(initialValue = null)
    val scope = rememberCoroutineScope()
    // With half-expansion skipped, the sheet moves directly between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // Starts as null; while it stays null, any login triggers the first-user navigation below.
    val firstSignUpStepState = remember { mutableStateOf<String?>(null) }

    val loginViewModel = hiltViewModel<LoginViewModel>()

    // 로그인 상태
    val isLoggedIn by loginViewModel.isLoggedIn

    val userInfo by loginViewModel.userInfo.collectAsStateWithLifecycle()

    val lockscreenStore = LockscreenSettingsStore(LockscreenOffTimeStore.getLockscreenOffTimeManager2(context))

    // Restarts whenever userInfo changes; a null value does nothing.
    androidx.compose.runtime.LaunchedEffect(userInfo) {
        userInfo?.let { info ->
            UserInfoSyncCoroutine(mutableStateOf(info), settingsRepo)
        }
    }

    // Keyed on isLoggedIn, so it reruns on each change but navigates only on the logged-in side.
    androidx.compose.runtime.LaunchedEffect(isLoggedIn) {
        if (isLoggedIn) {
            if (firstSignUpStepState.value == null) {
                // Single-top launch keeps a second copy of the page from stacking if it is already
                // on top.
                navController?.navigate("CategorySelectPageForFirstUser") {
                    launchSingleTop = true
                    // 로그인 화면들을 스택에서 제거
                    popUpTo("LoginScreen_top") { inclusive = true }
                    popUpTo("LoginScreen_bottom") { inclusive = true }
                }
            }
        }
    }

    // Placed after the effects so they are registered even when there is no controller to render
    // with.
    navController ?: return

    Surface {
        SettingSheetContent(
            sheetState,
            scope,
            settingsRepo,
            settingViewModel,
            lockscreenStore,
            context,
            navController,
            studyState,
        ).RenderContent()
    }
}
