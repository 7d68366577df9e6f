/*
 * Lays out the signup screen as a modal bottom sheet over a column. The sheet shows
 * SignupSheetContent and the area behind it shows SignupColumnContent. Both receive the same
 * sheetState, session, signupViewModel, navController and selectedPhone, so changes one side makes
 * are visible to the other. The step and the category and type selections go only to the sheet
 * content, while scope, context and the repository go only to the column.
 */
package app.signin

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import android.content.Context
import androidx.compose.ui.unit.dp
import app.prefs.UserRepository
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope

class SignupBottomSheet(
    private val sheetState: ModalBottomSheetState,
    private val sheetVisible: MutableState<SignupStep>,
    private val session: LoadState,
    private val defaultCategory: String,
    private val signupViewModel: SignupViewModel,
    private val defaultType: Int,
    private val navController: NavController,
    private val selectedPhone: MutableState<String>,
    private val selectedCategory: MutableState<String>,
    private val selectedType: MutableState<String>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: UserRepository
) {

    @Composable
    fun Content() {
        // Only the top corners are rounded, 36 dp each, so the sheet's bottom edge stays square
        // against the screen.
        val topCorner = 36.dp
        val sheetShape = RoundedCornerShape(
            topStart = topCorner,
            topEnd = topCorner,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )

        ModalBottomSheetLayout(
            sheetContent = {
                SignupSheetContent(
                    sheetVisible,
                    sheetState,
                    session,
                    defaultCategory,
                    signupViewModel,
                    navController,
                    selectedPhone,
                    selectedCategory,
                    selectedType,
                )
            },
            sheetState = sheetState,
            sheetShape = sheetShape
        ) {
            // selectedPhone reaches the column as a read-only State parameter, so the column sees
            // the current value without being handed write access.
            SignupColumnContent(
                session,
                sheetState,
                scope,
                context,
                selectedPhone,
                viewModel,
                navController,
                signupViewModel,
                defaultCategory,
                defaultType
            ).Content()
        }
    }
}
