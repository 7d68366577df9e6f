/*
 * Renders InviteCodeSheet by passing the stored values straight through under the sheet's
 * parameter names. defaultCategory becomes initialCategory, defaultType becomes initialType, and
 * signupViewModel becomes signupVm.
 */
package app.signin

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import app.ui.compose.LoadState
import com.melsanix.voca.inapp.signup.SignupViewModel

class SignupSheetHost(
    private val sheetState: ModalBottomSheetState,
    private val defaultCategory: String,
    private val session: LoadState,
    private val selectedPhone: String,
    private val signupViewModel: SignupViewModel,
    private val defaultType: String
) {

    /**
     * The host holds no state of its own, so each recomposition passes the same constructor
     * values.
     */
    @Composable
    fun Content() {
        InviteCodeSheet(
            sheetState = sheetState,
            initialCategory = defaultCategory,
            session = session,
            phone        = selectedPhone,
            signupVm        = signupViewModel ,
            initialType       = defaultType
        )
    }
}
