/*
 * On each broadcast, registers one call-state callback with TelephonyManager:
 * TelephonyCallStateListener through registerTelephonyCallback on Android 12 and later, or
 * PhoneCallStateListener through listen on older versions. It then initializes TtsManager and
 * launches LockScreenCheckJob on an IO coroutine with a settings store built from the off-time
 * manager. The callback reference sits in the companion object, so it is shared by all receiver
 * instances in the process. The TelephonyManager is stored per instance and fetched only when
 * missing.
 */
package com.melsanix.voca.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.flow.collect.TtsManager
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lockscreen.LockScreenCheckJob
import lockscreen.PhoneCallStateListener
import lockscreen.TelephonyCallStateListener

class CallReceiver : BroadcastReceiver() {
    var telephonyManager: TelephonyManager? = null
    val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        // Set only after a registration call returns without throwing, so a failed attempt leaves
        // it null and the next broadcast tries again.
        private var callStateCallback: Any? = null
    }

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        context?.apply {
            if (telephonyManager == null) {
                telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12 이상
                // Any exception from reading the executor or registering is swallowed, and the
                // receiver goes on to the TTS and lock screen steps.
                try {
                    val executor: Executor = mainExecutor
                    if (callStateCallback == null) {
                        val callback = TelephonyCallStateListener()
                        telephonyManager?.registerTelephonyCallback(executor, callback)
                        callStateCallback = callback
                    }
                } catch (e: Exception) {
                }
            } else { // Android 11 이하 버전
                try {
                    if (callStateCallback == null) {
                        val listener = PhoneCallStateListener()
                        telephonyManager?.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                        callStateCallback = listener
                    }
                } catch (e: Exception) {
                }
            }

            val lockscreenOffTimeManager = LockscreenOffTimeStore.getLockscreenOffTimeManager2(this@apply)

            val lockscreenSettingsStore = LockscreenSettingsStore(lockscreenOffTimeManager)
            // If TtsManager.init throws, runCatching discards the failure and LockScreenCheckJob
            // is not launched.
            runCatching {
                TtsManager.init()
                scope.launch(block = LockScreenCheckJob(lockscreenSettingsStore))
            }
        }
    }
}
