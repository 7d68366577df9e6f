/*
 * Dispatches lock screen actions. LockScreenAction is a zero-argument function whose integer kind
 * picks a branch and whose two stored arguments are cast to that branch's types.
 * LockscreenMenuAction maps a menu index to navigation, a main-app launch or LockScreenAction kind
 * 5. The casts are unchecked, so a kind paired with arguments of the wrong type fails with
 * ClassCastException only when invoked. Most branches return Unit, but kind 1 returns true, kind 2
 * a new DrawerSwipeState and kind 11 a new MutableState. Branches that launch a coroutine return
 * at once, and their work runs later in the given scope.
 */
package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.inapp.post.navigateToInbox
import app.speech.QuizLogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.CashPreferences
import app.prefs.SetBooleanSettingI
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.flow.collect.TtsManager

// Lock screen action whose behaviour is chosen by kind.
internal class LockScreenAction(
    private val kind: Int,
    private val arg0: Any?,
    private val arg1: Any?,
) : () -> Any? {

    // Same as the primary constructor, with the captured values first and in swapped order.
    constructor(arg1: Any?, arg0: Any?, kind: Int) : this(kind, arg0, arg1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kind 12 and any value outside 0 to 11 take the else branch.
        return when (kind) {
            0 -> {
                val setter = arg0 as (Boolean) -> Unit
                val holder = arg1 as State<Boolean>
                // The setter receives the negated current value, so false becomes true and true
                // becomes false.
                setter(!holder.value)
                Unit
            }
            1 -> {
                val scope = arg0 as CoroutineScope
                val drawerState = arg1 as DrawerSwipeState
                // The true is returned before close has run, since close only runs inside the
                // launched coroutine.
                scope.launch { drawerState.close() }
                true
            }
            // arg1 is the initial value and arg0 the change filter, such as
            // DrawerAlwaysAllowFilter.instance, and each call builds a fresh state.
            2 -> DrawerSwipeState(arg1 as DrawerValue, arg0 as (DrawerValue) -> Boolean)
            3 -> {
                val scope = arg0 as CoroutineScope
                val target = arg1 as MutableState<Boolean>
                scope.launch { DelayedLoadingResetCoroutine(target).run() }
                Unit
            }
            4 -> {
                val context = arg0 as Context
                val code = arg1 as State<String?>
                val codeText = code.value ?: return Unit
                // The literal "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                // Nothing is copied until the code has loaded.
                clipboard.setPrimaryClip(ClipData.newPlainText("code", codeText))
                // The toast and the click_friend event, which carries invite_list set to
                // share_code, follow only after the clip is set.
                Toast.makeText(context, "추천인 코드가 복사되었습니다.", Toast.LENGTH_SHORT).show()
                val analytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                params.putString("invite_list", "share_code")
                analytics.logEvent("click_friend", params)
                Unit
            }
            5 -> {
                val context = arg0 as Context
                val navController = arg1 as NavController?
                val analytics = FirebaseAnalytics.getInstance(context)
                // The click is logged before the null check, so it is recorded even when there is
                // no navController.
                AnalyticsLogger.clickLockScreen(analytics, ClickMoneyToYouLambda)
                if (navController != null) {
                    navController.navigateToInbox(0)
                }
                Unit
            }
            6 -> {
                val context = arg0 as Context
                val launcher = arg1 as ManagedActivityResultLauncher<Intent, *>
                val intent = Intent()
                intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                // The data URI is "package:" followed by the running app's package name, and the
                // result goes to the launcher's registered callback.
                intent.setData(Uri.parse("package:" + context.getPackageName()))
                launcher.launch(intent)
                Unit
            }
            7 -> {
                val scope = arg0 as CoroutineScope
                val model = arg1 as LockscreenViewModel
                scope.launch { PendingStateResetter(model).reset() }
                Unit
            }
            8 -> {
                val category = arg0 as String
                val key = arg1 as String
                // The category and key are passed to TtsManager together as one QuizLogEvent.
                TtsManager.handleRequest(QuizLogEvent(category, key))
                Unit
            }
            9 -> {
                val scope = arg0 as CoroutineScope
                val store = arg1 as CashPreferences
                // The edit is only launched, so this returns before the preference is written.
                scope.launch { store.dataStore.edit(SetBooleanSettingI(false, null) as suspend (MutablePreferences) -> Unit) }
                Unit
            }
            10 -> {
                val dispatch = arg0 as (FortuneStarOldUserRoute) -> Unit
                val model = arg1 as LockscreenViewModel
                model.viewModelScope.launch { ResetFlagCoroutine(model).reset() }
                // dispatch runs immediately, so the route is sent without waiting for the launched
                // reset to finish.
                dispatch(FortuneStarOldUserRoute())
                Unit
            }
            11 -> {
                val gate = arg1 as State<Boolean?>
                val mission = arg0 as State<Int>
                // The value is true only when the gate is exactly true and the mission count is 0,
                // and a null gate counts as false. For example, gate true with count 2 gives
                // false. The result is a snapshot taken now that does not follow later changes to
                // either state.
                mutableStateOf(gate.value == true && mission.value == 0)
            }
            else -> {
                val scope = arg0 as CoroutineScope
                val sheetState = arg1 as ModalBottomSheetState
                scope.launch { ModalSheetShowCoroutine(sheetState) }
                Unit
            }
        }
    }
}

/**
 * The lock screen's top menu, by EventWordSection's index: 0 the background page, 1 the benefit
 * page in the main app (today is stored as the day its badge was seen), 2 the study note with its
 * bookmarks, 3 the post box's letters ([LockScreenAction] kind 5).
 */
internal class LockscreenMenuAction(
    private val context: Context,
    private val navController: NavController?,
    private val viewModel: LockscreenViewModel,
    private val scope: CoroutineScope,
) : (Int) -> Unit {
    override fun invoke(menu: Int) {
        // Any index other than 0, 1 or 2, including negative ones, takes the else branch.
        when (menu) {
            // Navigation is skipped when navController is null.
            0 -> navController?.navigate("LockscreenBackgroundSetting")
            // The main app opens once the route it is to show is stored.
            1 -> scope.launch {
                saveDayOfMonth(viewModel, app.prefs.HomeMessageVisibilityStore(app.prefs.TextBoxStore.getTextBoxDataStore2(context)))
                // The activity is always started, but the lock screen finishes only when context
                // is an Activity.
                context.startActivity(Intent(context, com.melsanix.voca.inapp.MainActivity::class.java))
                (context as? android.app.Activity)?.finish()
            }
            2 -> navController?.navigate("LanreRix")
            else -> LockScreenAction(5, context, navController)()
        }
    }
}
