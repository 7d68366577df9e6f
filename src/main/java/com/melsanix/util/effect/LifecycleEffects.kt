/*
 * Compose helpers that attach a LifecycleEventObserver to a lifecycle owner while the calling
 * composable is in composition. bindLifecycleEffect wraps a plain (owner, event) lambda as an
 * observer and passes it to observeLifecycleEvents, which registers it inside a DisposableEffect
 * keyed on the owner and key.
 */
package com.melsanix.util.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun observeLifecycleEvents(
    key: Any? = Unit,
    onDispose: () -> Unit = EmptyUnitAction,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    lifecycleEventObserver: LifecycleEventObserver
) {
    // A change of owner or key disposes the old effect and runs this block again, adding the
    // observer to the new lifecycle.
    DisposableEffect(key1 = lifecycleOwner, key2 = key) {
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        DisposableLifecycleEffect(onDispose, lifecycleOwner, lifecycleEventObserver)
    }
}

@Composable
fun bindLifecycleEffect(
    key: Any? = Unit,
    onDispose: () -> Unit = NoOpUnitAction,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    bindLifecycleEventObserver: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // Wraps the callback as an observer and forwards every lifecycle event to it.
    observeLifecycleEvents(key, onDispose,
            lifecycleOwner, object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    bindLifecycleEventObserver(source, event)
                }
            }
    )
}
