/*
 * Sets a shared Boolean state to false whenever the observed lifecycle owner pauses. Every other
 * event leaves the state as it is.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(
    private val visibleState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            visibleState.value = false
        }
    }
}
