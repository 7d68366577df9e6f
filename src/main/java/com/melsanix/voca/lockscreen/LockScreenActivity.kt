package com.melsanix.voca.lockscreen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.activity.compose.setContent
import androidx.compose.material.DrawerValue
import androidx.lifecycle.viewModelScope
import app.ads.AdFlags
import app.flow.collect.TtsManager
import app.share.logAnalyticsEvent
import app.lanrerix.ui.DispatchLambda
import com.google.firebase.analytics.FirebaseAnalytics
import com.igaworks.ssp.AdPopcornSSP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LockScreenActivity : HiltComponentActivity() {
    lateinit var lockscreenViewModel: LockscreenViewModel

    /**
     * Intents sent to an existing instance arrive here, not in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        when (intent?.getStringExtra("event")) {
            "review_quiz" -> {
                // The view model may not be set yet. Checking avoids
                // UninitializedPropertyAccessException.
                if (::lockscreenViewModel.isInitialized) {
                    lockscreenViewModel.refreshTodayData()
                    lockscreenViewModel.isAdVisible = false
                    lockscreenViewModel.showTimer()
                }
            }

            "no_receive_mission_reward" -> {
                // The event is logged even when the view model is not ready.
                val analytics = FirebaseAnalytics.getInstance(this)
                analytics.logAnalyticsEvent(DispatchLambda.NoReceiveMissionReward)
                if (::lockscreenViewModel.isInitialized) {
                    val viewModel = lockscreenViewModel
                    val value = DrawerValue.Open
                    // updateDrawerValue suspends, so it runs in the view model's scope.
                    viewModel.viewModelScope.launch {
                        viewModel.updateDrawerValue(value)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only runs on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        setContent {
            LockscreenEffectsContent(this@LockScreenActivity)
        }
    }

    /**
     * Ad and TTS resources are released before super.onDestroy().
     */
    override fun onDestroy() {
        AdPopcornSSP.destroy()
        TtsManager.shutdown()
        TtsManager.getScope().cancel()
        AdFlags.isReleased = true
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // Only acts while the device is interactive, not when the pause comes from the display
        // turning off.
        if (powerManager.isInteractive) {
            // This scope is not tied to the activity, so its work can outlive it.
            CoroutineScope(Dispatchers.IO).launch {
                val intent = Intent(this@LockScreenActivity, LockScreenService::class.java)
                // Stopping first makes the start a restart of the service.
                stopService(intent)
                startService(intent)

                sendLockscreenClickDuration(applicationContext, "mission_finish", 1, isFalseStart = true)
            }
        }
    }
}
