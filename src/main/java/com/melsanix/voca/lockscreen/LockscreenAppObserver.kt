package com.melsanix.voca.lockscreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import adstate.AdFlags

/**
 * On pause while an ad is shown, returns to LockscreenView. Nothing is popped if that route is not
 * on the back stack.
 */
private class LockscreenAppObserver(private val controller: NavHostController) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (AdFlags.interstitialPending) {
                // Pop back to the lock screen route, keeping it on the back stack
                controller.popBackStack("LockscreenView", inclusive = false)
            }
        }
    }
}
