/*
 * Runs the lock screen work as a service. onCreate creates a SupervisorJob, registers a
 * ClickAction receiver for ACTION_SCREEN_OFF and starts LockScreenStateCollector. Each
 * onStartCommand restarts a ForegroundNotifier coroutine with a user repository, the settings
 * store and a MainActivity intent. Every coroutine runs on Dispatchers.IO under job, so onDestroy
 * cancels them together after unregistering the receiver. startForegroundNotification dereferences
 * job with !!, so it depends on onCreate having run first.
 */
package com.melsanix.voca.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lockscreen.ClickAction
import lockscreen.ForegroundNotifier
import lockscreen.HiltServiceBase
import lockscreen.LockScreenStateCollector

class LockScreenService : HiltServiceBase() {
    /**
     * Parent of every coroutine the service launches; it is created in onCreate and cancelled in
     * onDestroy.
     */
    var job: CompletableJob? = null
    /**
     * Holds the current ForegroundNotifier coroutine, so a repeated start command cancels it
     * before launching a new one.
     */
    private var notifierJob: Job? = null
    val channelId = "vocaNotification"

    // 화면 꺼짐 감지용 리시버
    var screenOffReceiver: ClickAction? = null

    override fun onBind(intent: Intent?): IBinder? = null

    fun startForegroundNotification() {
        val notificationIntent =
            Intent(this@LockScreenService, MainActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }

        val channel =
            NotificationChannel(
                channelId,
                "LockScreenService",
                NotificationManager.IMPORTANCE_LOW,
            ).apply { setShowBadge(false) }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
        val repository = UserRepository(userInfoDataStore)
        val lockscreenOffTimeManager = LockscreenOffTimeStore.getLockscreenOffTimeManager2(this@LockScreenService)
        val lockscreenSettingsStore = LockscreenSettingsStore(lockscreenOffTimeManager)
        notifierJob?.cancel()
        notifierJob = CoroutineScope(Dispatchers.IO + job!!).launch(block = ForegroundNotifier(repository, this@LockScreenService, this@LockScreenService, lockscreenSettingsStore, notificationIntent))
    }

    override fun onCreate() {
        super.onCreate()
        job = SupervisorJob()

        // This null check, like the one in onStartCommand, keeps the receiver registered at most
        // once per service instance.
        if (screenOffReceiver == null) {
            screenOffReceiver = ClickAction()
            registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        }
        CoroutineScope(Dispatchers.IO + job!!).launch(block = LockScreenStateCollector(this@LockScreenService))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a receiver that was actually registered is unregistered; unregistering an unknown
        // receiver would throw IllegalArgumentException.
        screenOffReceiver?.let { unregisterReceiver(it) }
        job?.cancel(null)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)

        // Under START_STICKY, a restart can deliver a null intent; the receiver check is then
        // skipped, but the notifier still restarts below.
        intent?.apply {
            if (screenOffReceiver == null) {
                screenOffReceiver = ClickAction()
                registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
            }
        }
        startForegroundNotification()
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }
}
