/*
 * Serves two roles, chosen by which public constructor built it. The sheet form (phase 0) renders
 * the settings screen inside a modal bottom sheet whose sheet content is the logout sheet; the
 * login form holds signup inputs and turns a Kakao login callback into either a pager advance on
 * error or a signUp call on success. Each role reads only its own fields and the rest stay null,
 * so RenderContent on a login-form object fails at sheetState!!, and handleLoginResult on a
 * sheet-form object throws at pagerState!! on an error and does nothing for a user because
 * snsToken is null.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.kakao.sdk.user.model.User
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.UserRepository
import app.prefs.LockscreenSettingsStore as AdNetworkSubtypeA
import app.ui.compose.LoadState as SignupPagerState
import app.signin.preferenceSaveCoroutine

/**
 * Private constructor: phase picks the branch in handleLoginResult; the fields from sheetState to
 * codeState belong to the sheet form and the rest to the login form.
 */
@OptIn(ExperimentalMaterialApi::class)
class SettingSheetContent private constructor(
    private val phase: Int,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState?,
    private val authService: UserRepository?,
    private val viewModel: SettingViewModel?,
    private val stateHolder: AdNetworkSubtypeA?,
    private val context: Context?,
    private val navController: NavController?,
    private val codeState: State<String?>?,
    private val snsToken: String?,
    private val pagerState: SignupPagerState?,
    private val nickname: String?,
    private val signupModel: SignupViewModel?,
    private val loginSource: String?,
    private val loginText: String?,
    private val loginValue: Any?
) {

    /**
     * Sheet form: phase is 0 and every login field is null, so only RenderContent may be used.
     */
    constructor(
        sheetState: ModalBottomSheetState,
        scope: CoroutineScope,
        authService: UserRepository,
        viewModel: SettingViewModel,
        stateHolder: AdNetworkSubtypeA,
        context: Context,
        navController: NavController,
        codeState: State<String?>
    ) : this(
        0, scope, sheetState, authService, viewModel, stateHolder, context, navController, codeState,
        null, null, null, null, null, null, null
    )

    // Kakao login result handler; phase 1 takes loginValue as a String, other phases as a State<String>
    constructor(
        scope: CoroutineScope,
        snsToken: String?,
        pagerState: SignupPagerState,
        nickname: String?,
        signupModel: SignupViewModel,
        loginSource: String?,
        loginText: String?,
        loginValue: Any?,
        phase: Int
    ) : this(
        phase, scope, null, null, null, null, null, null, null,
        snsToken, pagerState, nickname, signupModel, loginSource, loginText, loginValue
    )

    /**
     * Handles the result of a Kakao login: an error takes priority over a user, and when both are
     * null nothing happens.
     */
    fun handleLoginResult(user: User?, error: Throwable?) {
        when (phase) {
            // Phase 1 sends loginText as the signup nickname; other phases read it from the State
            // held in loginValue.
            1 -> {
                // On an error every phase moves the pager on through preferenceSaveCoroutine.
                if (error != null) {
                    scope.launch {
                        preferenceSaveCoroutine(
                            pagerState!!
                        )
                    }
                } else if (user != null) {
                    // Without an SNS token no signup is attempted.
                    snsToken?.let{ token ->
                        val phoneNumber = user.kakaoAccount?.phoneNumber?.replace(" ", "")?.replace("-", "")

                        // Spaces and hyphens are removed from the Kakao phone number, so "12
                        // 34-56" becomes "123456"; the nickname field goes in as identifier only
                        // when non-empty, otherwise null, and password and identityKey are always
                        // null here.
                        signupModel!!.signUp(
                            token,
                            loginSource.orEmpty(),
                            phone = phoneNumber,
                            nickname = loginText,
                            identifier = nickname?.takeIf{ it.isNotEmpty() },
                            email = user.kakaoAccount?.email,
                            birthday = user.kakaoAccount?.birthday,
                            gender = user.kakaoAccount?.gender?.name,
                            password = null,
                            identityKey = null
                        )
                    }
                }
            }
            else -> {
                if (error != null) {
                    scope.launch {
                        preferenceSaveCoroutine(
                            pagerState!!
                        )
                    }
                } else if (user != null) {
                    // loginValue must be a State<String?> in these phases; its current value is
                    // read once at callback time, and any other type throws ClassCastException.
                    snsToken?.let{ token ->
                        @Suppress("UNCHECKED_CAST")
                        val value = (loginValue as State<String?>).value
                        val phoneNumber = user.kakaoAccount?.phoneNumber?.replace(" ", "")?.replace("-", "")

                        signupModel!!.signUp(
                            token,
                            loginSource.orEmpty(),
                            phone = phoneNumber,
                            nickname = value,
                            identifier = nickname?.takeIf{ it.isNotEmpty() },
                            email = user.kakaoAccount?.email,
                            birthday = user.kakaoAccount?.birthday,
                            gender = user.kakaoAccount?.gender?.name,
                            password = null,
                            identityKey = null
                        )
                    }
                }
            }
        }
    }

    /**
     * Needs the sheet-form constructor; the fields it dereferences with !! are non-null only
     * there.
     */
    @Composable
    fun RenderContent() {
        val sheetState = sheetState!!

        // The logout sheet is the bottom sheet content and the settings screen is the content
        // behind it, and both receive the same sheetState and scope.
        ModalBottomSheetLayout(
            sheetContent = {
                LogoutBottomSheetContent(
                    scope = scope,
                    userRepository = authService!!,
                    viewModel = viewModel!!,
                    settingsStore = stateHolder!!,
                    context = context!!,
                    navController = navController,
                    sheetState = sheetState
                )
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = 36.dp,
                topEnd = 36.dp
            ),
            content = {
                SettingScreenContent3(
                    navController = navController!!,
                    codeState = codeState!!,
                    settingsViewModel = authService!!,
                    context = context!!,
                    scope = scope,
                    sheetState = sheetState
                )()
            }
        )
    }



}
