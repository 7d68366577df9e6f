/*
 * Packs several settings-screen click behaviors into one () -> Unit, chosen by an integer action
 * id fixed at construction. The private constructor keeps its arguments in loosely typed slots,
 * and what each slot holds depends on the id. The public constructors fill those slots for ids 2
 * and 3, and the generic constructor takes any id. invoke dispatches on the id and casts each slot
 * back to the type its branch expects, so a slot of the wrong type fails with ClassCastException
 * only when the action is invoked.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.melsanix.data.auth.UserCategory
import com.melsanix.voca.lockscreen.LockscreenEffectHandler
import com.melsanix.voca.lockscreen.LockscreenViewModel
import app.signin.CollectEventsEffect as collectEventsEffect
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.EventPreferences
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository

class SettingActions private constructor(
    private val actionId: Int,
    private val scope: CoroutineScope,
    private val viewModelOrLauncher: Any?,
    private val contextOrModel: Any?,
    private val navController: NavController?,
    private val stateOrRepository: Any?,
    private val extraArg: Any?
) : () -> Unit {

    // 오버레이 권한 확인 후 처리 (actionId 2)
    constructor(
        context: Context,
        scope: CoroutineScope,
        launcher: ManagedActivityResultLauncher<Intent, *>,
        repository: UserRepository,
        navController: NavController?,
        extraArg: String
    ) : this(2, scope, launcher, context, navController, repository, extraArg)

    // 룰렛 이벤트 웹뷰 열기 (actionId 3)
    constructor(
        navController: NavController?,
        tokenState: State<*>,
        scope: CoroutineScope,
        eventPreferences: EventPreferences,
        extraArg: String,
        lockscreenViewModel: LockscreenViewModel
    ) : this(3, scope, eventPreferences, lockscreenViewModel, navController, tokenState, extraArg)

    /**
     * Generic constructor, used for ids 0 and 1. For id 0, stateOrRepository must be a
     * UserRepository and extraArg a LockscreenSettingsStore. For id 1, they must be a
     * State<UserCategory?> and a ModalBottomSheetState.
     */
    constructor(
        scope: CoroutineScope,
        stateOrRepository: Any?,
        settingViewModel: SettingViewModel,
        extraArg: Any?,
        context: Context,
        navController: NavController?,
        actionId: Int
    ) : this(actionId, scope, settingViewModel, context, navController, stateOrRepository, extraArg)

    /**
     * The else branch handles id 3 and every other id not matched above, including negative ones.
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                val repository = stateOrRepository as UserRepository
                val settingViewModel = viewModelOrLauncher as SettingViewModel
                val settingsData = extraArg as LockscreenSettingsStore
                val context = contextOrModel as Context
                // Each invocation launches a new collector that lives as long as scope does, so
                // repeated clicks run several collectors side by side.
                scope.launch {
                    CollectSettingsFlow(
                        repository,
                        settingViewModel,
                        scope,
                        settingsData,
                        context,
                        navController
                    ).collect()
                }
            }

            1 -> {
                val userState = stateOrRepository as State<UserCategory?>
                // The branch depends on the user state's value at click time. Null runs the
                // sign-out-and-hide-sheet coroutine; any other value runs the reset-and-pop
                // coroutine.
                if (userState.value == null) {
                    scope.launch {
                        SignOutAndHideSheetCoroutine(
                            viewModelOrLauncher as SettingViewModel,
                            extraArg as ModalBottomSheetState
                        )()
                    }
                } else {
                    scope.launch {
                        ResetPreferencesThenPopCoroutine(contextOrModel as Context, navController)()
                    }
                }
            }

            2 -> {
                val context = contextOrModel as Context
                // The overlay permission is checked on every click. With the permission granted,
                // the event effect runs with extraArg. Without it, the user is sent to the system
                // permission screen instead.
                if (Settings.canDrawOverlays(context)) {
                    scope.launch {
                        collectEventsEffect(
                            stateOrRepository as UserRepository,
                            navController,
                            extraArg as String
                        )
                    }
                } else {
                    // The data URI is "package:" followed by this app's package name, so the
                    // system screen opens for this app only.
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${context.packageName}")
                    )
                    (viewModelOrLauncher as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                }
            }

            else -> {
                // The event URL is URL-encoded so that its slashes, ? and = do not split the route
                // into extra segments. The token is added as is, so a null token state yields
                // token=null. LockscreenEffectHandler is passed as the navigation options builder.
                navController?.navigate(
                    "WebView/${URLEncoder.encode("https://www.event-site.example/event002/oriRouletteEnter?token=${(stateOrRepository as State<String?>).value}")}/행운룰렛",
                    LockscreenEffectHandler(
                        scope,
                        viewModelOrLauncher as EventPreferences,
                        extraArg as String,
                        contextOrModel as LockscreenViewModel
                    )
                )
            }
        }
    }
}
