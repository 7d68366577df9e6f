/*
 * Runs the lock-screen activity: it shows over the keyguard, sets Compose content that installs
 * the shared view model and the navigation host, and reacts to intents that carry an "event"
 * extra. The view model is assigned during composition, not in onCreate. For that reason intent
 * handling checks that the view model is initialized, and the launch intent is handled from a
 * LaunchedEffect after the assignment, while onNewIntent handles later intents. On a pause with
 * the screen still on, it restarts LockScreenService and logs a click; on destroy it shuts down
 * the ad SDK and the text-to-speech state.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.navgraph.LockscreenNavHost
import app.reminder.ReminderHelper
import androidx.compose.material.DrawerValue
import androidx.lifecycle.viewModelScope
import adstate.AdFlags
import app.flow.collect.TtsManager
import app.share.logAnalyticsEvent
import app.share.AnalyticsLogger
import com.melsanix.voca.service.LockScreenService
import com.google.firebase.analytics.FirebaseAnalytics
import com.igaworks.ssp.AdPopcornSSP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LockScreenActivity : HiltComponentActivity() {
    /**
     * Assigned by LockscreenEffectsContent during composition and read only after an isInitialized
     * check.
     */
    lateinit var lockscreenViewModel: LockscreenViewModel

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        // A null intent or a missing or unknown event value matches no branch, so nothing happens.
        when (intent?.getStringExtra("event")) {
            "review_quiz" -> {
                // Reading the lateinit field before composition has set it would throw, so in that
                // case the refresh is skipped.
                if (::lockscreenViewModel.isInitialized) {
                    lockscreenViewModel.refreshTodayData()
                    lockscreenViewModel.isAdVisible.value = false
                    lockscreenViewModel.showTimer()
                }
            }

            "no_receive_mission_reward" -> {
                val analytics = FirebaseAnalytics.getInstance(this)
                // Logged before the initialization check, so the push open is counted even when
                // the drawer cannot be opened.
                analytics.logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "missionreward_AOS_open") }
                if (::lockscreenViewModel.isInitialized) {
                    val viewModel = lockscreenViewModel
                    val value = DrawerValue.Open
                    // Launched in the view model's own scope, so the drawer update runs outside
                    // this non-suspending call.
                    viewModel.viewModelScope.launch {
                        viewModel.updateDrawerValue(value)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setShowWhenLocked and setTurnScreenOn exist only from API 27, so older releases skip
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        setContent {
            LockscreenEffectsContent(this@LockScreenActivity)
        }
    }

    override fun onDestroy() {
        AdPopcornSSP.destroy()
        TtsManager.shutdown()
        // The manager's coroutine scope is cancelled after shutdown, and AdFlags.adClosed is set
        // before the superclass teardown.
        TtsManager.getScope().cancel()
        AdFlags.adClosed = true
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A pause while the display is off skips this block, so the service restart and the log
        // happen only when the screen is still on.
        if (powerManager.isInteractive) {
            // This scope is not tied to the activity's lifecycle, so the work continues after the
            // pause.
            CoroutineScope(Dispatchers.IO).launch {
                val intent = Intent(this@LockScreenActivity, LockScreenService::class.java)
                stopService(intent)
                // Stopping the service before starting it requests a new run of it, rather than
                // only delivering another start to the instance already running.
                startService(intent)

                // Logged under mission_finish with count 1 and isFalseStart set to true.
                sendLockscreenClickDuration(applicationContext, "mission_finish", 1, isFalseStart = true)
            }
        }
    }
}

/**
 * The lock-screen activity's content: hands the activity the shared view model, handles the
 * launch intent, (re)starts the lock-screen service and hosts the lock-screen navigation.
 */
@Composable
fun LockscreenEffectsContent(activity: LockScreenActivity) {
    // Runs on every recomposition, so the activity's field always holds the view model that this
    // composition uses.
    activity.lockscreenViewModel = sharedLockscreenViewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so it runs once when the content enters composition, after the field above
    // has been set.
    LaunchedEffect(Unit) { activity.handleIntent(activity.intent) }
    // Keyed on context; any exception thrown while starting the service is caught and discarded
    // instead of reaching the composition.
    LaunchedEffect(context) { runCatching { ReminderHelper.startLockScreenService(context, scope) } }
    LockscreenNavHost(rememberNavController())
}

/** Logs a lock-screen click on [component] with its count; [isFalseStart] marks a leave without a real click. */
fun sendLockscreenClickDuration(context: Context, component: String, count: Int, isFalseStart: Boolean = false) =
    AnalyticsLogger.clickLockScreen(FirebaseAnalytics.getInstance(context)) {
        AnalyticsLogger.putComponent(this, component)
        // count is sent as a Long, and the flag below is sent as the string "true" or "false".
        param("count", count.toLong())
        param("false_start", isFalseStart.toString())
    }
