/*
 * Acts as a two-argument callback whose meaning the constructor picks. For kind 0, the first
 * argument is a selected index, and a word is removed through LanreRixModel. Kinds 1 and 2 treat
 * the arguments as a User and a Throwable and pass account fields to SignupViewModel.signUp. Every
 * value sits in an untyped arg slot and is cast back when used, so each constructor's slot order
 * must match those casts.
 */
package app.lanrerix.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import com.kakao.sdk.user.model.User
import app.study.serializers.BookmarkWord
import com.melsanix.voca.inapp.home.setting.SettingActionTask
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope

class KakaoUserCallback private constructor(
    private val kind: Int,
    private val state: State<String?>,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Kind 1 keeps the context for error toasts. s, s1, s2 and s3 become userId, userGroup,
     * deviceId and sns_refresh_token, and state supplies sns_user_index.
     */
    constructor(
        context: Context,
        s: String,
        s1: String,
        model: SignupViewModel,
        s2: String,
        s3: String,
        state: State<String?>
    ) : this(
        kind = 1,
        state = state,
        arg1 = context,
        arg2 = s,
        arg3 = s1,
        arg4 = model,
        arg5 = s2,
        arg6 = s3
    )

    constructor(
        state: State<String?>,
        model: LanreRixModel,
        function: Function0<Unit>,
        k: BookmarkWord,
        i0: CoroutineScope,
        state1: State<String?>,
        scaffoldState: ScaffoldState
    ) : this(
        kind = 0,
        state = state,
        arg1 = state1,
        arg2 = model,
        arg3 = function,
        arg4 = k,
        arg5 = i0,
        arg6 = scaffoldState
    )

    /**
     * Kind 2 takes deviceId from state, falling back to "kakao", and sns_user_index from state1.
     * s, s1, s2 and s3 fill userId, userGroup, referrer and sns_refresh_token.
     */
    constructor(
        s: String,
        model: SignupViewModel,
        s1: String,
        s2: String,
        s3: String,
        state: State<String?>,
        state1: State<String?>
    ) : this(
        kind = 2,
        state = state,
        arg1 = state1,
        arg2 = s,
        arg3 = model,
        arg4 = s1,
        arg5 = s2,
        arg6 = s3
    )

    override fun invoke(p1: Any?, p2: Any?) {
        // A null index or a null state value skips the removal silently. return@let leaves only
        // the lambda; the return below is what ends invoke.
        if (kind == 0) {
            (p1 as Int?)?.let { selectedIdx ->
                val result = state.value ?: return@let

                (arg2 as LanreRixModel).removeWord(
                    result,
                    SettingActionTask(
                        arg3 as Function0<Unit>,
                        arg4 as BookmarkWord,
                        arg5 as CoroutineScope,
                        arg1 as State<String?>,
                        arg6 as ScaffoldState
                    ),
                    selectedIdx
                )
            }

            return
        }

        // Any kind other than 0 goes on to onUserResult, where every kind other than 1 takes the
        // kind 2 path.
        onUserResult(p1 as User?, p2 as Throwable?)
    }

    private fun onUserResult(user: User?, e: Throwable?) {
        if (kind == 1) {
            // On a failed lookup, kind 1 shows the error message as a short toast and stops, so
            // signUp is never reached.
            if (e != null) {
                Toast.makeText(arg1 as Context, e.message, Toast.LENGTH_SHORT).show()
                return
            }

            if (user == null) return

            val s1 = arg2 as String
            val s2 = arg3 as String?
            val m = arg4 as SignupViewModel
            val s3 = arg5 as String
            val s4 = arg6 as String
            val id = state.value

            val account = user.kakaoAccount
            // Spaces and hyphens are removed, for example "+1 555-0100" becomes "+15550100".
            val phoneFiltered = account?.phoneNumber?.replace(" ", "")?.replace("-", "")
            // An empty group string is sent as null rather than as an empty value.
            val userGroup = s2?.takeIf { it.isNotEmpty() }
            val userEmail = account?.email
            val userBirth = account?.birthday
            val userGender = account?.gender?.name

            m.signUp(
                userId = s1,
                deviceId = s3,
                userPhone = phoneFiltered,
                sns_user_index = id,
                userGroup = userGroup,
                userEmail = userEmail,
                userBirth = userBirth,
                userGender = userGender,
                sns_refresh_token = s4
            )
            return
        }

        // Kind 2 sends nothing without a userId. Unlike kind 1, it goes on when the user is null
        // or an error arrives; the account fields are then sent as null.
        val s1 = arg2 as String?
        if (s1 == null) return

        val m = arg3 as SignupViewModel
        val s2 = arg4 as String?
        val s3 = arg5 as String?
        val s4 = arg6 as String?
        val store = arg1 as State<String?>

        val id = state.value ?: "kakao"
        val userPhone = store.value

        val account = user?.kakaoAccount
        val filteredPhone = account?.phoneNumber?.replace(" ", "")?.replace("-", "")

        m.signUp(
            userId = s1,
            deviceId = id,
            userPhone = filteredPhone,
            sns_user_index = userPhone,
            userGroup = s2,
            referrer = s3,
            userEmail = account?.email,
            userBirth = account?.birthday,
            userGender = account?.gender?.name,
            sns_refresh_token = s4
        )
    }
}
