/*
 * Ties the lock screen's timer jobs to lifecycle events. On resume it starts a clock job and, in
 * most hours, a progress job in the view model's scope; on pause it cancels them. The view model's
 * serviceStatus works as a latch: jobs start only from STOPPED and are cancelled only from
 * STARTED, so repeated events do not create duplicate jobs. On pause it also closes an open drawer
 * while an ad is shown, using the observer's own scope.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.ads.AdFlags
import java.time.LocalDateTime
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

private class LockScreenViewObserver(
    private val model: LockscreenViewModel,
    private val drawerHandler: DrawerEventHandler,
    private val scope: CoroutineScope
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Only proceeds from STOPPED, so a second resume in a row does not start a second
                // pair of jobs.
                if (model.serviceStatus.value == ServiceStatus.STOPPED) {
                    model.serviceStatus.value = ServiceStatus.STARTED

                    // Each tick replaces the displayed time with the current Date's toString. The
                    // job is stored so that the pause branch can cancel it.
                    model.timerJob = ((flow { emitAll(timeTick()) }).onEach({ model.lockscreenTimeState.value = Date().toString() })).launchIn(model.viewModelScope)

                    // Hours 0 through 22 start the progress job; only hour 23 takes the else
                    // branch. For example, resuming at 23:15 cancels any earlier job and calls
                    // sendMissionSuccessFalse instead.
                    if (LocalDateTime.now().hour in 0..22) {
                        model.autoSaveJob = ((flow { emitAll(updateTimerText()) }).onEach({ model.updateTimerProgress() })).launchIn(model.viewModelScope)
                    } else {
                        model.autoSaveJob?.cancel()

                        model.viewModelScope.launch {
                            model.sendLogToServerUseCase.sendMissionSuccessFalse()
                        }
                    }
                }

                // Checked on every resume, whether or not the jobs were just started.
                if (model.isHintShownState.value) {
                    model.refreshMissionStatus()
                }
            }

            // ON_CREATE shares this branch, so that event also cancels any jobs still marked
            // STARTED.
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_CREATE -> {
                if (model.serviceStatus.value == ServiceStatus.STARTED) {
                    model.timerJob?.cancel()
                    model.autoSaveJob?.cancel()
                    model.serviceStatus.value = ServiceStatus.STOPPED
                }

                // Launched in the observer's scope because closing the drawer runs as a coroutine.
                if (drawerHandler.isOpen() && AdFlags.isAdShown) {
                    scope.launch {
                        drawerHandler.close()
                    }
                }
            }

            else -> {}
        }
    }
}
