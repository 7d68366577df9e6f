/*
 * After this app is updated, the ACTION_MY_PACKAGE_REPLACED broadcast leads to a
 * LockscreenSettingsStore being built from the off-time manager. LockScreenStarter is then
 * launched on an IO coroutine with the context and that store. Broadcasts with no action or
 * another action, or with a null context, are ignored.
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
import lockscreen.LockScreenStarter

class UpdateReceiver : BroadcastReceiver() {
    val scope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        if (intent?.action == null) return
        if (intent!!.action == Intent.ACTION_MY_PACKAGE_REPLACED && context != null) {
            val lockscreenOffTimeManager = LockscreenOffTimeStore.getLockscreenOffTimeManager2(context)
            val lockscreenSettingsStore = LockscreenSettingsStore(lockscreenOffTimeManager)
            scope.launch(block = LockScreenStarter(context, lockscreenSettingsStore))
        }
    }
}
