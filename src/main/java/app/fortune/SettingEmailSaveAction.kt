/*
 * Stores a token state, the setting view model, an e-mail state and four navigation helpers in
 * generic fields. On invoke it saves the e-mail through SaveSettingAction, launched in the view
 * model's own scope. The given coroutine scope, repository, context and NavController are only
 * passed on to the UiActionTask that SaveSettingAction receives.
 */
package app.fortune

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.banner.UiActionTask
import app.prefs.UserRepository
import com.melsanix.voca.inapp.home.setting.SaveSettingAction
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the setting page's e-mail with the access token, then runs the follow-up task; does nothing without a token.
 */
internal class SettingEmailSaveAction : () -> Unit {
    private var branch: Int = 0
    private var primary: Any? = null
    private var secondary: Any? = null
    private var tertiary: Any? = null
    private var quaternary: Any? = null
    private var quinary: Any? = null
    private var stateHolder: Any? = null
    private var extra: Any? = null

    constructor(
        tokenState: State<*>,
        viewModel: SettingViewModel,
        emailState: MutableState<*>,
        context: Context,
        coroutineScope: CoroutineScope,
        userRepository: UserRepository,
        navController: NavController
    ) {
        // branch is set to 2 and is not read by invoke.
        branch = 2
        secondary = tokenState
        primary = viewModel
        stateHolder = emailState
        tertiary = context
        quaternary = coroutineScope
        quinary = userRepository
        extra = navController
    }

    override fun invoke() {
        val token = (secondary as State<String?>).value
        // Without a token nothing is launched; the e-mail is passed on even when it is null.
        if (token != null) {
            val viewModel = (primary as SettingViewModel)
            val email = (stateHolder as MutableState<String?>).value
            val context = (tertiary as Context)
            val coroutineScope = (quaternary as CoroutineScope)
            val userRepository = (quinary as UserRepository)
            val navController = (extra as NavController)
            // Values are read when invoke runs, so the save uses the token and e-mail that are
            // current at the click.
            viewModel.viewModelScope.launch(block = SaveSettingAction(viewModel, token, email, UiActionTask(context, coroutineScope, userRepository, navController, 7)))
        }
    }
}
