/*
 * Routes the server's reply to a Google or Kakao login. invoke switches on mode and then on
 * response.code: codes 10109, 10113 and 20000 launch follow-up coroutines and navigate to signup
 * or the permission check, and other codes show a toast. The three secondary constructors fix mode
 * together with what goes into result and payload, and invoke casts those two fields back to the
 * matching types. Launched coroutines are not awaited, so navigation does not wait for them to
 * finish.
 */
package app.login

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.auth.PkgSignResult
import app.auth.SignUpRequiredJob
import app.flow.CommonResponse
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.kakao.sdk.auth.model.OAuthToken
import com.melsanix.data.auth.AccessToken
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles the server's answer to a social login; mode 0 is the Google variant,
// modes 1 and 2 are the Kakao variants that differ in what they keep in payload.
class KakaoSignInCallback private constructor(
    private val scope: CoroutineScope,
    private val mode: Int,
    private val isSignUp: Boolean,
    private val navController: NavController?,
    private val result: Any,
    private val context: Context,
    private val callbackScope: UserRepository,
    private val payload: Any
    ) : (CommonResponse<AccessToken>) -> Unit {
    /**
     * Mode 0: result holds the Google sign-in task and payload the state holding the ID token,
     * which invoke reads back as a String for navigation.
     */
    constructor(
        scope: CoroutineScope,
        isSignUp: Boolean,
        navController: NavController?,
        context: Context,
        task: Task<GoogleSignInAccount>,
        callbackScope: UserRepository,
        idTokenState: MutableState<String>
    ) : this(
        scope = scope,
        mode = 0,
        isSignUp = isSignUp,
        navController = navController,
        result = task,
        context = context,
        callbackScope = callbackScope,
        payload = idTokenState
    )
    /**
     * Mode 2: payload is the LoginViewModel, whose viewModelScope runs the last step of a
     * code-20000 reply. This constructor differs from the mode-1 one only in the types and order
     * of its last two parameters, which is what lets overload resolution tell them apart.
     */
    constructor(
        scope: CoroutineScope,
        isSignUp: Boolean,
        navController: NavController?,
        token: OAuthToken,
        context: Context,
        callbackScope: UserRepository,
        model: LoginViewModel
    ) : this(
        scope = scope,
        mode = 2,
        isSignUp = isSignUp,
        navController = navController,
        result = token,
        context = context,
        callbackScope = callbackScope,
        payload = model
    )
    /**
     * Mode 1: payload is the lockscreen settings store, which is handed to a coroutine launched on
     * every reply.
     */
    constructor(
        scope: CoroutineScope,
        isSignUp: Boolean,
        navController: NavController?,
        token: OAuthToken,
        lockscreenSettingsStore: LockscreenSettingsStore,
        callbackScope: UserRepository,
        context: Context
    ):this(
        scope = scope,
        mode = 1,
        isSignUp = isSignUp,
        navController = navController,
        result = token,
        context = context,
        callbackScope = callbackScope,
        payload = lockscreenSettingsStore

    )


    /**
     * The branches differ: only mode 0 signs out of Google on an unknown code, only mode 1 handles
     * code 10113, and any mode other than 0 or 1 takes the mode-2 branch.
     */
    override fun invoke(response: CommonResponse<AccessToken>) {
        when (mode) {
            0 -> {
                val code = response.code
                if (code == 10109) {
                    // The job is launched but not awaited; navigation then goes to signup when
                    // isSignUp is set and to the permission check otherwise, passing the ID token
                    // string held in payload.
                    scope.launch(block = SequentialHandler(result as Task<*>, callbackScope, null))
                    if (isSignUp) {
                        navigateToSignup(navController, (payload as MutableState<*>).value as String)
                    } else {
                        navigateToPermissionCheck(navController, (payload as MutableState<*>).value as String)
                    }
                } else if (code == 20000) {
                    // A null data or null accessToken is passed on as it is, so
                    // HomeNavigationEffect may receive null.
                    val data = response.data as AccessToken?
                    val accessToken = data?.accessToken
                    scope.launch(
                        block = HomeNavigationEffect(
                            isSignUp,
                            navController,
                            accessToken,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Any other code shows the server's message when there is one, then calls
                    // signOutGoogle whether or not a message was shown.
                    val message = response.message
                    if (message != null) {
                        Toast.makeText(context, message, 0).show()
                    }
                    signOutGoogle(context)
                }
            }

            1 -> {
                // This is launched before response.code is read, so it runs for every reply in
                // this mode, error replies included.
                scope.launch(block = StrictPredicate(payload as LockscreenSettingsStore, null))
                val code = response.code
                if (code == 10109) {
                    if (isSignUp) {
                        navigateToSignup(
                            navController,
                            (result as OAuthToken).accessToken
                        )
                    } else {
                        navigateToPermissionCheck(
                            navController,
                            (result as OAuthToken).accessToken
                        )
                    }
                } else {
                    val data = response.data
                    // Code 10113 navigates the same way as 10109, but only when data is non-null;
                    // with null data nothing happens at all.
                    if (code == 10113) {
                        if ((data as AccessToken?) != null) {
                            val oAuthToken = (result as OAuthToken)
                            if (isSignUp) {
                                navigateToSignup(navController, oAuthToken.accessToken)
                            } else {
                                navigateToPermissionCheck(navController, oAuthToken.accessToken)
                            }
                        }
                    } else if (code == 20000) {
                        // As in mode 0, a missing token leaves accessToken null, and it is still
                        // passed to WholeElementParser19.
                        val token = data as AccessToken?
                        val accessToken = token?.accessToken
                        scope.launch(
                            block = WholeElementParser19(
                                accessToken,
                                isSignUp,
                                navController,
                                callbackScope,
                                null
                            )
                        )
                    } else {
                        // Unlike mode 0, an unrecognized code here only shows the message and
                        // never signs out.
                        val message = response.message
                        if (message != null) {
                            Toast.makeText(context, message, 0).show()
                        }
                    }
                }
            }

            else -> {
                val code = response.code
                if (code == 10109) {
                    // Launches SignUpRequiredJob on the given scope, then navigates using the
                    // Kakao access token from result.
                    scope.launch(block = SignUpRequiredJob(callbackScope, null))
                    if (isSignUp) {
                        navigateToSignup(
                            navController,
                            (result as OAuthToken).accessToken
                        )
                    } else {
                        navigateToPermissionCheck(
                            navController,
                            (result as OAuthToken).accessToken
                        )
                    }
                } else if (code == 20000) {
                    // Both coroutines start only when data and its accessToken are non-null;
                    // otherwise the reply is dropped silently.
                    val data = response.data as AccessToken?
                    if (data != null) {
                        val accessToken = data.accessToken
                        if (accessToken != null) {
                            val loginViewModel = payload as LoginViewModel
                            scope.launch(
                                block = PkgSignResult(
                                    callbackScope,
                                    accessToken,
                                    null
                                )
                            )
                            // This step runs in the ViewModel's own scope rather than in scope, so
                            // its lifetime follows the LoginViewModel; it starts right after
                            // PkgSignResult is launched and does not wait for it.
                            loginViewModel.viewModelScope.launch(
                                block = WholeElementParser18(
                                    loginViewModel,
                                    null
                                )
                            )
                        }
                    }
                } else {
                    // Here the message goes through toString(), so a null message shows the text
                    // "null" instead of being skipped as in the other modes.
                    Toast.makeText(context, response.message.toString(), 0).show()
                }
            }
        }

    }
}
