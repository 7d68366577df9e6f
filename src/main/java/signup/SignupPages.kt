package signup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.auth.PhoneAuthNumberCheck
import app.login.ui.ActionButton
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import app.signin.OpenPrivacyPolicyAction
import app.signin.OpenTermsAction
import app.signin.VerificationToastEffect
import app.signin.loginCoroutine
import app.signin.verifyCoroutine
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pager.SignupPagerState

/** A page's frame: title on top, content, and the page's button at the bottom. */
@Composable
private fun SignupPage(title: String, button: String, enabled: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
        Text(title, style = AppFonts.typography.titleBold, color = Color.Black)
        Spacer(Modifier.height(24.dp))
        Column(Modifier.weight(1f)) { content() }
        ActionButton(
            modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
            enabled = enabled,
            backgroundColor = if (enabled) ColorPalette.Tone09 else ColorPalette.Tone05,
            title = button,
            textColor = Color.Black,
            onClick = onClick
        )
    }
}

/** A one-line text field on a grey box, with [hint] while empty. */
@Composable
private fun SignupField(value: String, hint: String, onValueChange: (String) -> Unit) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = AppFonts.typography.subtitle2Regular,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth().background(ColorPalette.Tone07).padding(16.dp),
        decorationBox = { inner ->
            Row {
                if (value.isEmpty()) Text(hint, color = ColorPalette.Tone05, style = AppFonts.typography.subtitle2Regular)
                inner()
            }
        }
    )
}

/** Page 0: the terms of use and the privacy policy; agreeing to both goes on to page 1. */
@Composable
fun SignupStartPage(pagerState: SignupPagerState, viewModel: SignupViewModel, navController: NavController, token: String) {
    val scope = rememberCoroutineScope()
    var agreed by remember { mutableStateOf(false) }
    SignupPage("서비스 이용을 위해\n약관에 동의해주세요", "다음", agreed, { scope.launch { pagerState.animateScrollToPage(1) } }) {
        Text(
            (if (agreed) "☑ " else "☐ ") + "전체 동의",
            style = AppFonts.typography.body1Bold,
            modifier = Modifier.clickable { agreed = !agreed }.padding(vertical = 12.dp)
        )
        Text("이용약관 (필수)", style = AppFonts.typography.body2Regular, color = ColorPalette.Tone03,
            modifier = Modifier.clickable(onClick = OpenTermsAction(navController)).padding(vertical = 8.dp))
        Text("개인정보 처리방침 (필수)", style = AppFonts.typography.body2Regular, color = ColorPalette.Tone03,
            modifier = Modifier.clickable(onClick = OpenPrivacyPolicyAction(navController)).padding(vertical = 8.dp))
    }
}

/**
 * Page 1: the referral code, filled with the inviter's code the user came with (the store's friend
 * code); optional. "다음" stores what is typed there for the sign-up. [code] is the route's token.
 */
@Composable
fun SignupMiddlePage(pagerState: SignupPagerState, code: String) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val userRepository = remember { UserRepository(context.userInfoDataStore) }
    val cameWith = userRepository.friendCodeFlow.collectAsState(null)
    var input by remember(cameWith.value) { mutableStateOf(cameWith.value.orEmpty()) }
    SignupPage("추천인 코드가 있다면\n입력해주세요", "다음", true, { scope.launch { userRepository.saveFriendCode(input); pagerState.animateScrollToPage(2) } }) {
        SignupField(input, "추천인 코드 (선택)") { input = it }
    }
}

/**
 * Page 2: phone verification. The code sent to the phone must be typed back and checked by the
 * server; then the sign-up is sent with the stored sign-in type, device id and referral code, for the
 * route's [token].
 */
@Composable
fun SignupEndPage(token: String) {
    val viewModel: SignupViewModel = hiltViewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var phone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    // The typed code is checked by the server (loginCoroutine); its reply sets [verified].
    val checked = viewModel.phoneState.collectAsState() as State<PhoneAuthNumberCheck?>
    val verified = remember { mutableStateOf(false) }
    LaunchedEffect(checked.value) { VerificationToastEffect(checked, context, verified) }
    SignupPage("휴대폰 번호를\n인증해주세요", "가입하기", verified.value, {
        scope.launch {
            val userRepository = UserRepository(context.userInfoDataStore)
            viewModel.signUp(
                token = token,
                sns = userRepository.snsTypeFlow.first().orEmpty(),
                // SignupFlow sends signUp's nickname as the request's friend code.
                nickname = userRepository.friendCodeFlow.first(),
                // SignupFlow sends signUp's password as the request's sign route: how the user came.
                password = userRepository.signRouteFlow.first(),
                phone = phone,
                birthday = null,
                identifier = userRepository.uniqueIdFlow.first(),
                identityKey = null
            )
        }
    }) {
        SignupField(phone, "휴대폰번호를 입력해주세요.") { if (it != phone) verified.value = false; phone = it }
        Spacer(Modifier.height(12.dp))
        Text("인증번호 받기", style = AppFonts.typography.body1Bold,
            modifier = Modifier.clickable { scope.launch { verifyCoroutine(viewModel, phone) } }.padding(vertical = 8.dp))
        Spacer(Modifier.height(12.dp))
        Row {
            Box(Modifier.weight(1f)) { SignupField(code, "인증번호를 입력해주세요") { code = it } }
            Text("인증번호 확인", style = AppFonts.typography.body1Bold,
                modifier = Modifier.clickable { scope.launch { loginCoroutine(viewModel, code, phone) } }.padding(16.dp))
        }
    }
}
