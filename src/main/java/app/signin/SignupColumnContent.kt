/*
 * Draws the signup page body: a white full-size column with a top bar that has a back button, a 20
 * dp gap, and a pager whose pages are rendered by SettingListItemContent. The session object
 * serves as the pager state, so the current page, the screen name sent to TensorUtils.trackScreen
 * and the rendered page all come from it.
 */
package app.signin

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.foundation.pager.HorizontalPager
import app.home.ScreenTrackingHandler
import app.login.ui.TopBarWithBack
import app.ops.TensorUtils
import app.prefs.UserRepository
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.home.setting.SettingListItemContent
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope

class SignupColumnContent(
    private val session: LoadState,
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val rawPhone: State<String?>,
    private val viewModel: UserRepository,
    private val navController: NavController,
    private val signupViewModel: SignupViewModel,
    private val defaultCategory: String,
    private val defaultType: Int
) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFFFF))) {
            // The back action is rebuilt on each recomposition from the current sheet, session,
            // phone and navigation objects.
            val onBack: () -> Unit = BackToSignupAction(
                sheetState,
                scope,
                session,
                context,
                rawPhone,
                viewModel,
                navController
            )

            TopBarWithBack("회원가입", onBack = onBack)

            Spacer(modifier = Modifier.height(20.dp))

            // The tracker is remembered against session, so it is created once per session, while
            // the screen name follows the current page.
            TensorUtils.trackScreen(
                screenName = session.currentPage,
                tracker = remember(session) { ScreenTrackingHandler(session, 1) }
            )

            // Swiping is disabled, so the page changes only when code scrolls session.
            HorizontalPager(
                state = session,
                userScrollEnabled = false,
            ) { page -> with(SettingListItemContent(
                    session, signupViewModel, navController, defaultCategory, defaultType, 1
                )) { RenderPage(page) } }
        }
    }
}
