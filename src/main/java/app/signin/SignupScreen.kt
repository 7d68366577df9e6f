package app.signin

import android.content.Context
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.flow.CommonResponse
import app.prefs.NotificationFlagStore
import app.prefs.UserRepository
import app.prefs.pushSettingDataStore
import app.prefs.userInfoDataStore
import app.ui.compose.LoadState
import com.melsanix.data.auth.AccessToken
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The `Signup/{token}` route: builds the three-page pager, the result sheet and its step, and
 * shows them through [SignupBottomSheet]; [referralCode] is the route's token, the new user's provider
 * token that the pages sign up with.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SignupScreen(navController: NavController, referralCode: String?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val signupViewModel: SignupViewModel = hiltViewModel()
    val userRepository = remember(context) { UserRepository(context.userInfoDataStore) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val session = rememberPagerState { 3 }
    // After sign-up: the reply's access token is stored with the sign-in type, the notifications
    // opt-in saved (as the notifications permission was answered), then AccessTokenCollector starts the
    // lock screen and opens the study category setup.
    val reply = signupViewModel.tokenState.collectAsState()
    val accessToken = remember { mutableStateOf<AccessToken?>(null) }
    val sns = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(reply.value) {
        val token = (reply.value as? CommonResponse<*>)?.takeIf { it.code == 20000 }?.data as AccessToken? ?: return@LaunchedEffect
        sns.value = userRepository.snsTypeFlow.first()
        signupViewModel.repository.localUserInfoDataSource.saveAccessToken(token.accessToken, sns.value as String?)
        notificationSettingsCoroutine(userRepository, mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled()), NotificationFlagStore(context.pushSettingDataStore))
        accessToken.value = token
    }
    // On the main thread: the collector navigates from the store's flow, whatever thread it resumes on.
    LaunchedEffect(accessToken.value) {
        withContext(Dispatchers.Main) { AccessTokenCollector(context, scope, userRepository, accessToken, navController, sns) }
    }
    SignupBottomSheet(
        sheetState = sheetState,
        sheetVisible = remember { RecommendStateFactory() },
        session = session,
        defaultCategory = referralCode.orEmpty(),
        signupViewModel = signupViewModel,
        defaultType = 0,
        navController = navController,
        selectedPhone = remember { mutableStateOf("") },
        selectedCategory = remember { mutableStateOf("") },
        selectedType = remember { mutableStateOf("") },
        scope = scope,
        context = context,
        viewModel = userRepository
    ).Content()
}

/**
 * Back on the sign-up screen: closes the sheet if it is open, else goes one page back, and on
 * the first page clears the sign-in type and leaves the screen.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class BackToSignupAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val session: LoadState,
    private val context: Context,
    private val rawPhone: State<String?>,
    private val viewModel: UserRepository,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            when {
                sheetState.isVisible -> sheetState.hide()
                session.currentPage > 0 -> session.animateScrollToPage(session.currentPage - 1)
                else -> resetCoroutine(viewModel, navController)
            }
        }
    }
}
