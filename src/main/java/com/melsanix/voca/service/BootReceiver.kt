/*
 * After the device finishes booting, it builds a LockscreenSettingsStore from the off-time manager
 * and launches ForegroundServiceStarter on an IO coroutine with the context and that store. A
 * missing or different action, or a null context, does nothing.
 */
package com.melsanix.voca.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lockscreen.ForegroundServiceStarter

class BootReceiver : BroadcastReceiver() {
    val scope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // The early return on a null action is what keeps the intent!! on the next line from
        // throwing.
        if (intent?.action == null) return
        if (intent!!.action == Intent.ACTION_BOOT_COMPLETED && context != null) {
            val lockscreenOffTimeManager = LockscreenOffTimeStore.getLockscreenOffTimeManager2(context)
            val lockscreenSettingsStore = LockscreenSettingsStore(lockscreenOffTimeManager)
            scope.launch(block = ForegroundServiceStarter(context, lockscreenSettingsStore))
        }
    }
}
