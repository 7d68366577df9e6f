/*
 * Builds the login screen and runs social sign-in for Kakao, Google and Apple. LoginScreen fetches
 * tutorial cash through the view model and saves it to preferences. It also checks the required
 * permissions during each composition and passes launchers, stores and state to SignInSheet. Each
 * provider's ID token goes to LoginViewModel.login. On success, a new user goes to the
 * PermissionCheck route with the token as its argument, and a returning user goes there with a
 * provider marker after the lockscreen logout flag is cleared. A referrer code instead leads to
 * Signup or PermissionCheck, depending on whether the permissions are held.
 */
package app.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.melsanix.data.TutorialCash
import com.melsanix.voca.R
import com.melsanix.voca.inapp.login.LoginViewModel

import dialog.ReferrerInputDialog
import app.prefs.CashPreferences
import app.prefs.ConfigStateStore
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import app.prefs.UserInfoDataStoreProvider
import app.prefs.UserRepository
import app.theme.AppFonts.typography as AppTypography
import ui.ScreenContainer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 아이콘과 가운데 정렬된 텍스트를 가진 56dp 높이의 로그인 버튼
 */
@Composable
fun SocialLoginButton(
    iconRes: Int,
    text: String,
    textColor: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The whole 56dp-high box is the click target, so the icon and the text respond together. The
    // icon sits 16dp from the start edge, while the text is centered across the full width
    // regardless of the icon.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick() }
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterStart)
        )
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            textAlign = TextAlign.Center,
            style = AppTypography.buttonTitleBold
        )
    }
}

/**
 * Only the remember and rememberSaveable values below survive recomposition. The stores and the
 * repository are plain constructor calls, so a new instance is created on every recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginScreen(
    navController: NavController?
) {

    ScreenContainer { }

    // The sheet starts hidden and skips the half-expanded stop, so it is either closed or fully
    // open. BackHandler reads its isVisible.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val viewModel: LoginViewModel = hiltViewModel()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    var uid by remember {
        mutableStateOf<String?>(
            null
        )
    }

    val configStateStore = CashPreferences(ConfigStateStore.getConfigStateDataStore2(context))

    // UserRepository 인스턴스 생성
    val userRepository = UserRepository(UserInfoDataStoreProvider.getUserInfoDataStore(context))

    // Carries the TutorialCash that loadTutorialCash emits into viewModel.loginError. Collection
    // pauses while the lifecycle is below STARTED.
    val prefsState: State<TutorialCash?> = viewModel.loginError.collectAsStateWithLifecycle()

    val lockscreenSettingsStore = LockscreenSettingsStore(LockscreenOffTimeStore.getLockscreenOffTimeManager2(context))

    // Set by the referrer dialog. A non-null value triggers the referrer LaunchedEffect below,
    // which saves the code and navigates.
    var referrerType by remember { mutableStateOf<String?>(null) }

    val sdkVersion = Build.VERSION.SDK_INT  // sdkVersion 변수를 선언 & 초기화

    // 필요한 권한이 모두 허용되어 있는지 확인
    fun areRequiredPermissionsAlreadyGranted(): Boolean {
        // The checks depend on the API level. API 33 and up also needs POST_NOTIFICATIONS, 30 to
        // 32 need READ_PHONE_NUMBERS and READ_PHONE_STATE, and 29 and below need only
        // READ_PHONE_STATE. Every branch also requires overlay permission. For example, on API 31
        // the notification permission is never checked, but a missing overlay permission still
        // makes the result false.
        return when {
            // Android 13+
            sdkVersion >= Build.VERSION_CODES.TIRAMISU -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                        Settings.canDrawOverlays(context)
            }
            // Android 30..32
            sdkVersion > Build.VERSION_CODES.Q -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                        Settings.canDrawOverlays(context)
            }
            // Android 29 and below
            else -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                        Settings.canDrawOverlays(context)
            }
        }
    }

    // Evaluated during composition, so it reflects the permission state at the last recomposition.
    // A grant made in the settings screen only shows up once this composable recomposes.
    val permissionsGranted = areRequiredPermissionsAlreadyGranted()

    var showInputDialog by rememberSaveable {
        mutableStateOf(false)
    }

    // Runs once when the screen enters composition. The fetched cash reaches prefsState through
    // the view model's flow.
    LaunchedEffect(Unit) {
        loadTutorialCash(viewModel)
    }

    // Re-runs whenever a different TutorialCash value arrives. A null value skips the save.
    LaunchedEffect(prefsState.value) {

        prefsState.value?.let {
            TutorialPrefsSaver(prefsState, configStateStore)
        }
    }

    // Keyed on the code, so setting the same code again does not re-run the effect. The code is
    // stored before navigating, and both routes receive it as their argument.
    LaunchedEffect(referrerType) {
        val code = referrerType ?: return@LaunchedEffect
        userRepository.saveReferralCd(code)
        if (permissionsGranted) {
            navigateToSignup(navController, code)
        } else {
            navigateToPermissionCheck(navController, code)
        }
    }

    // Activity 결과 콜백 (구글 로그인)
    val googleLoginLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is parsed, so a cancelled result is dropped without feedback.
            // getResult throws ApiException when the sign-in task failed, and that exception is
            // only logged.
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                val idToken: String? = account.idToken
                // Without an ID token there is nothing to send to the server, so the flow stops
                // here silently.
                if (idToken != null) {
                    // 서버에 로그인 요청
                    viewModel.login(idToken, "google") { success, isSignUpRequired, userId, _ ->
                        if (success) {
                            // The callback's last parameter is ignored. On success, the returned
                            // user id is kept in uid.
                            uid = userId
                            // If the server requires signup, the Google ID token itself becomes
                            // the route argument. An existing user instead gets the fixed marker
                            // "login".
                            if (isSignUpRequired == true) {
                                navigateToPermissionCheck(navController, idToken)
                            } else {
                                // The logout flag is cleared only when the server returned a user
                                // id. The write runs in a launched coroutine, and the navigation
                                // after it does not wait for it.
                                coroutineScope.launch {
                                    if (userId != null) {
                                        lockscreenSettingsStore.setLogout(false)
                                    }
                                }
                                navigateToPermissionCheck(navController, "login")
                            }
                        } else {
                            // When the server login fails, the Google account is signed out, so
                            // the next attempt does not reuse the cached account.
                            signOutGoogle(context)
                        }
                    }
                }
            } catch (e: ApiException) {
                Log.e("AuthViewModel", "구글 로그인 실패", e)
            }
        }
    }

    // A back press first closes an open sheet. Only when the sheet is hidden does it finish the
    // hosting activity, and it does nothing if the context is not an Activity.
    BackHandler {
        if (sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
        } else {
            (context as? Activity)?.finish()
        }
    }

    // Submitting a code both closes the dialog and sets referrerType, which starts the referrer
    // effect.
    if (showInputDialog) {
        ReferrerInputDialog { code ->
            showInputDialog = false
            referrerType = code
        }
    }

    // The page is SignInSheet (Kakao, Google and Apple buttons, and the guest start in its
    // sheet). Its Apple button sets appleState, which shows Apple's sign-in page; the page's
    // result goes to DeepLinkCoroutine.
    val appleState = remember(calculation = FalseStateProvider)
    // Holds the string delivered by the Apple sign-in content.
    val appleResult = remember { mutableStateOf<String?>(null) }
    // Keyed on the result, so DeepLinkCoroutine runs once on first composition with null and again
    // for each new result.
    LaunchedEffect(appleResult.value) {
        DeepLinkCoroutine(userRepository, permissionsGranted, navController, context, appleResult, coroutineScope)
    }
    // The Apple dialog stays open while appleState is true. Both dismissal and a delivered result
    // set it back to false.
    if (appleState.value) {
        Dialog(onDismissRequest = { appleState.value = false }) {
            // AppleSignInContent returns a composable, which is invoked right away inside the
            // dialog. Its callback stores the result and closes the dialog.
            AppleSignInContent({ appleResult.value = it; appleState.value = false }, context)()
        }
    }
    SignInSheet(
        sheetState, coroutineScope, viewModel, userRepository, permissionsGranted, navController!!, context,
        lockscreenSettingsStore, googleLoginLauncher, appleState
    )
}

/**
 * 카카오톡 로그인이 가능하면 카카오톡으로, 아니면 카카오 계정으로 로그인
 */
fun startSocialLogin(
    context: Context,
    viewModel: LoginViewModel,
    permissionsGranted: Boolean,
    navController: NavController?,
    coroutineScope: CoroutineScope,
    userRepository: UserRepository,
    lockscreenSettingsStore: LockscreenSettingsStore,
) {
    // Prefers the KakaoTalk app when login through it is available, and otherwise falls back to
    // Kakao account login. Both callbacks ignore the error argument, so a failed or cancelled
    // login does nothing.
    if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
        UserApiClient.instance.loginWithKakaoTalk(context) { token, _ ->
            if (token != null) {
                handleKakaoToken(
                    token,
                    viewModel,
                    permissionsGranted,
                    navController,
                    coroutineScope,
                    userRepository,
                    lockscreenSettingsStore,
                    context
                )
            }
        }
    } else {
        UserApiClient.instance.loginWithKakaoAccount(context) { token, _ ->
            if (token != null) {
                handleKakaoToken(
                    token,
                    viewModel,
                    permissionsGranted,
                    navController,
                    coroutineScope,
                    userRepository,
                    lockscreenSettingsStore,
                    context
                )
            }
        }
    }
}

/**
 * 카카오 ID 토큰으로 서버 로그인 요청
 */
fun handleKakaoToken(
    token: OAuthToken,
    viewModel: LoginViewModel,
    permissionsGranted: Boolean,
    navController: NavController?,
    coroutineScope: CoroutineScope,
    userRepository: UserRepository,
    lockscreenSettingsStore: LockscreenSettingsStore,
    context: Context
) {
    // Without an ID token, the server login is skipped.
    val idToken = token.idToken
    if (idToken != null) {
        // Routes the same way as the Google callback, except that an existing user gets the marker
        // "kakao". A failed server login leaves the Kakao session as it is.
        viewModel.login(idToken, "kakao") { success, isSignUpRequired, userId, _ ->
            if (success) {
                if (isSignUpRequired == true) {
                    navigateToPermissionCheck(navController, idToken)
                } else {
                    coroutineScope.launch {
                        if (userId != null) {
                            lockscreenSettingsStore.setLogout(false)
                        }
                    }
                    navigateToPermissionCheck(navController, "kakao")
                }
            }
        }
    }
    Log.d("AuthViewModel", "로그인 성공")
}

fun launchGoogleSignIn(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context
) {
    // The same server client id string is used for both the ID token request and the server auth
    // code request. The ID token is what the launcher callback forwards to the server.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(context.getString(R.string.google_server_client_id)) // 요청할 토큰 정보 설정
        .requestId()
        .requestServerAuthCode(context.getString(R.string.google_server_client_id))
        .requestEmail() // 이메일 정보 요청
        .build()
    val googleSignInClient = GoogleSignIn.getClient(context, gso)
    val signInIntent: Intent = googleSignInClient.signInIntent
    // The result comes back through the launcher's callback, which is googleLoginLauncher when
    // called from the sign-in sheet.
    launcher.launch(signInIntent)
}


/**
 * signOutGoogle
 */
fun signOutGoogle(context: Context) {
    // Builds a client with plain email options only to call signOut. The completion listener does
    // nothing.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()  // 이메일 정보 요청
        .build()
    GoogleSignIn.getClient(context, gso).signOut()
        .addOnCompleteListener { }
}

/**
 * navigateToPermissionCheck
 */
fun navigateToPermissionCheck(navController: NavController?, from: String?) {
    // The route is "PermissionCheck/" plus a new user's provider token, "login", "kakao" or a referrer
    // code. A null controller makes this a no-op.
    navController?.navigate("PermissionCheck/$from")
}

/**
 * navigateToSignup
 */
fun navigateToSignup(navController: NavController?, from: String?) {
    // The route is "Signup/" followed by the argument. A null argument becomes the text "null"
    // through the string template, and a null controller makes this a no-op.
    navController?.navigate("Signup/$from")
}
