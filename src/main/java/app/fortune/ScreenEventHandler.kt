/*
 * Routes one callback to one of three behaviours, chosen by the caseId that the constructor fixes:
 * 1 starts a bottom-sheet show action in a coroutine, 3 reacts to a mission button tag, and 4
 * finishes a Google sign-in from an activity result. The five untyped fields hold different
 * objects for each constructor, and invoke casts them back according to caseId, so a field's
 * meaning is only known together with the constructor that set it. invoke expects a Boolean, a
 * String or an ActivityResult depending on the case, and any other argument fails at the cast.
 */
package app.fortune

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.login.signOutGoogle
import app.login.ui.LoginResultHandler
import app.missions.model.Mission
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import app.share.AnalyticsLogger
import app.shop.sheet.BottomSheetShowAction
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import com.melsanix.voca.inapp.login.LoginViewModel
import com.melsanix.voca.lockscreen.drawer.connectLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One callback class shared by several screens; caseId selects the branch that runs.
class ScreenEventHandler : Function1<Any?, Unit> {
    /**
     * Set to 1, 3 or 4 at construction; invoke treats every value other than 1 and 3 as the
     * sign-in case.
     */
    val caseId: Int
    val context: android.content.Context
    /**
     * In cases 1 and 3 this holds a MutableState that invoke writes to; in case 4 it holds the
     * LoginViewModel.
     */
    val model: Any?
    val holder: Any?
    val state: Any?
    val extra: Any?
    val controller: Any?

    constructor(context: android.content.Context, controller: NavController?, userRepo: app.prefs.UserRepository, model: LoginViewModel, holder: Ref.ObjectRef<String>, scope: CoroutineScope) {
        // In the sign-in case, state carries the scope and extra carries the user repository, and
        // both are handed on to LoginResultHandler.
        caseId = 4
        this.context = context
        this.model = model
        this.holder = holder
        this.state = scope
        this.extra = userRepo
        this.controller = controller
    }

    /**
     * In the mission case, holder holds the mission, state holds the completion callback, and
     * model, extra and controller hold the three states.
     */
    constructor(context: android.content.Context, info: Mission, function: (Int, Any?) -> Unit, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>) {
        caseId = 3
        this.context = context
        this.model = state
        this.holder = info
        this.state = function
        this.extra = state1
        this.controller = state2
    }


    constructor(scope: CoroutineScope, settings: app.prefs.LockscreenSettingsStore, model: ShoppingViewModel, context: android.content.Context, sheetState: ModalBottomSheetState, state1: MutableState<*>) {
        caseId = 1
        this.context = context
        this.model = state1
        this.holder = scope
        this.state = settings
        this.extra = model
        this.controller = sheetState
    }

    override fun invoke(p1: Any?) {
        when (caseId) {
            1 -> {
                // The Boolean argument is passed unchanged into the show action.
                val z = p1 as Boolean
                (holder as CoroutineScope).launch(
                    block = { BottomSheetShowAction(
                        state as LockscreenSettingsStore,
                        z,
                        extra as ShoppingViewModel,
                        context,
                        controller as ModalBottomSheetState,
                        model as MutableState<Boolean>
                    ) }
                )
            }
            3 -> {
                p1 as String
                val logger = FirebaseAnalytics.getInstance(context)
                // The event is logged for every tag before the tag is checked, so tags other than
                // progress and completed only log.
                AnalyticsLogger.logEvent(logger, connectLogger)
                if (p1 == "progress") {
                    // For progress, a missing type or value falls back to 1, and controller's flag
                    // is set to true; for example, typeId null and value 5 gives 1 and 5.
                    val mission = holder as Mission
                    (model as MutableState<Int>).value = mission.typeId ?: 1
                    (extra as MutableState<Int>).value = mission.value ?: 1
                    (controller as MutableState<Boolean>).value = true
                } else if (p1 == "completed") {
                    // The callback receives userMissionId, or 0 when it is null, followed by the
                    // mission id.
                    val mission = holder as Mission
                    (state as Function2<Int, Any?, Unit>).invoke(
                        mission.userMissionId ?: 0,
                        mission.id
                    )
                }
            }
            else -> {
                p1 as ActivityResult
                // -1 is Activity.RESULT_OK, so any other result code is ignored without a message.
                if (p1.resultCode == -1) {
                    val accountResult = GoogleSignIn.getSignedInAccountFromIntent(p1.data)
                    if (accountResult.result.idToken != null) {
                        // The token is stored in the ref before login, and the same ref object is
                        // also passed to LoginResultHandler.
                        val tokenRef = holder as Ref.ObjectRef<String>
                        tokenRef.element = accountResult.result.idToken!!
                        val loginModel = model as LoginViewModel
                        loginModel.login(
                            accountResult.result.idToken!!,
                            "google",
                            LoginResultHandler(
                                context,
                                controller as NavController,
                                extra as UserRepository,
                                loginModel,
                                tokenRef,
                                state as CoroutineScope
                            )
                        )
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT; the toast shows the task's exception
                        // message, and then the Google session is signed out.
                        Toast.makeText(
                            context,
                            accountResult.exception?.localizedMessage.toString(),
                            0
                        ).show()
                        signOutGoogle(context)
                    }
                }
            }
        }
    }
}
