/*
 * Packs one of five composable calls into a single class. The arguments sit in four untyped slots,
 * and an integer variant picks which screen function renderContent calls, casting each slot back
 * to the type that function expects. The two secondary constructors fill the slots in a fixed
 * order and set the variant to 3 or 4; variants 0 to 2 are reachable only through the primary
 * constructor. A slot holding the wrong type for its variant fails with a cast exception when the
 * content is composed.
 */
package app.fortune

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.config.HomeInfo
import com.melsanix.voca.inapp.signup.SignupViewModel
import app.signin.SignupFormState
import app.lockscreen.SignupScreensKt
import app.home.alarm.HomeScreenKt
import androidx.compose.material.ModalBottomSheetState

@Suppress("UNCHECKED_CAST")
class ComposableDispatcher(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val changedFlags: Int,
    private val variant: Int,
) {
    /**
     * Sets variant 4 and puts the text in arg1, so the last branch of renderContent reads it from
     * arg1, while the other three values move up one slot.
     */
    constructor(
        formState: SignupFormState,
        viewModel: SignupViewModel,
        navController: NavController,
        text: String,
        changedFlags: Int,
    ) : this(text, formState, viewModel, navController, changedFlags, 4)

    /**
     * Sets variant 3: the two strings fill arg1 and arg2, and the sheet state and controller fill
     * arg3 and arg4.
     */
    constructor(
        sheetState: ModalBottomSheetState,
        navController: NavController,
        text: String,
        secondText: String,
        changedFlags: Int,
    ) : this(text, secondText, sheetState, navController, changedFlags, 3)

    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        when (variant) {
            0 -> app.fortune.FortuneStarComposables.InfoDialog(
                url = arg1 as String,
                title = arg2 as String,
                preText = arg3 as String,
                onConfirm = arg4 as () -> Unit,
            )
            1 -> app.home.alarm.HomeScreenKt.InfoTile(
                firebaseAnalytics = arg1 as FirebaseAnalytics,
                info = arg2 as HomeInfo,
                textColor = arg3 as Int?,
                onFontChanged = arg4 as (Int) -> Unit,
            )
            2 -> app.home.alarm.HomeScreenKt.StyledTitle(
                input = arg1 as String,
                preTextInput = arg2 as String,
                postTextInput = arg3 as String,
                modifier = arg4 as Modifier,
            )
            3 -> app.signin.SignupScreensKt.AlreadyRegisteredSheet(
                sheetState = arg3 as ModalBottomSheetState,
                navController = arg4 as NavController,
                onLoginClick = arg1 as String,
                onCancelClick = arg2 as String,
            )
            else -> app.signin.SignupScreensKt.SkipButton(
                arg2 as SignupFormState,
                arg3 as SignupViewModel,
                arg4 as NavController,
                arg1 as String,
            )
        }
    }
}
