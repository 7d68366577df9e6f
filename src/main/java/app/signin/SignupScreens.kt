package app.signin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.login.ui.ActionButton
import app.theme.AppFonts
import app.theme.ColorPalette
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.launch

/** A result sheet's text block: title, message and one button. */
@Composable
private fun SheetMessage(title: String, message: String, button: String, onClick: () -> Unit) {
    Text(title, style = AppFonts.typography.titleBold, color = Color.Black, textAlign = TextAlign.Center)
    Spacer(Modifier.height(12.dp))
    Text(message, style = AppFonts.typography.body1Regular, color = ColorPalette.Tone03, textAlign = TextAlign.Center)
    Spacer(Modifier.height(24.dp))
    ActionButton(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = ColorPalette.Tone09,
        title = button,
        textColor = Color.Black,
        onClick = onClick
    )
}

/**
 * The referral-code result sheet: shows the check's message ([initialType]) for the code
 * ([initialCategory]) and, on confirm, closes and goes on to the phone page.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InviteCodeSheet(
    sheetState: ModalBottomSheetState,
    initialCategory: String,
    session: LoadState,
    phone: String,
    signupVm: SignupViewModel,
    initialType: String
) {
    val scope = rememberCoroutineScope()
    SheetMessage(initialCategory, initialType, "확인") {
        scope.launch {
            sheetState.hide()
            session.animateScrollToPage(2)
        }
    }
}

/** The "already signed up" sheet: closes and sends the user back to the login screen. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlreadyRegisteredSheet(
    sheetState: ModalBottomSheetState,
    navController: NavController,
    onLoginClick: String,
    onCancelClick: String
) {
    val scope = rememberCoroutineScope()
    SheetMessage(onCancelClick, onLoginClick, "로그인") {
        scope.launch {
            sheetState.hide()
            navController.navigate("Login") { popUpTo(0) }
        }
    }
}

/** The sign-up failure sheet: shows the message and leaves the sign-up screen. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginFailedSheet(sheetState: ModalBottomSheetState, navController: NavController, message: String) {
    val scope = rememberCoroutineScope()
    SheetMessage("회원가입 실패", message, "확인") {
        scope.launch {
            sheetState.hide()
            navController.popBackStack()
        }
    }
}
