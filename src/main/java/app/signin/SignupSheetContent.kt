/*
 * Renders the body of the signup bottom sheet as a padded, top-aligned, centered column. Its one
 * child sheet is chosen by the current SignupStep. The step, page, message and title are read from
 * Compose states, so writing any of them recomposes this content. Each child sheet gets plain
 * string snapshots of those states, not the states themselves.
 */
package app.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel

// Content of the signup bottom sheet; the shown sheet depends on the current step.
@Composable
fun ColumnScope.SignupSheetContent(
    stepState: MutableState<SignupStep>,
    sheetState: ModalBottomSheetState,
    listState: LoadState,
    inputText: String,
    viewModel: SignupViewModel,
    navController: NavController,
    pageState: State<String>,
    messageState: State<String>,
    titleState: State<String>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reading stepState.value here subscribes this block, so any write to the step swaps the
        // sheet shown.
        when (stepState.value) {
            // Of the three sheets, only the invite-code sheet gets the pager state, the input
            // text, the view model and the message.
            SignupStep.Recommend -> InviteCodeSheet(
                sheetState, pageState.value,
                listState, inputText,
                viewModel, messageState.value
            )

            // The already-registered sheet also gets the current title, which the login-failed
            // sheet does not.
            SignupStep.AlreadyUser -> AlreadyRegisteredSheet(
                sheetState,
                navController,
                pageState.value,
                titleState.value
            )

            // The login-failed sheet gets only the sheet state, the nav controller and the current
            // page value.
            SignupStep.ExitUser -> LoginFailedSheet(
                sheetState,
                navController,
                pageState.value
            )
        }
    }
}
