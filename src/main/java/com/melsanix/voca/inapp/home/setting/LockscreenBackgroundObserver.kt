package com.melsanix.voca.inapp.home.setting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import adstate.AdFlags

/**
 * This is one shared instance, so every ON_START from any owner it is attached to clears
 * AdFlags.adClosed.
 */
object LockscreenBackgroundObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            AdFlags.adClosed = false
        }
    }
}
