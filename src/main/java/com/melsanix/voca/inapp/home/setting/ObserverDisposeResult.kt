package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What a setting page's lifecycle effect hands back: on disposal it takes its observer off the
 * owner's lifecycle again.
 */
class ObserverDisposeResult(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val kind: Int
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
