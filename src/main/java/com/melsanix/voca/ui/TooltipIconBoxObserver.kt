/*
 * Runs the callback on pause and on every later lifecycle event.
 */
package com.melsanix.voca.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class TooltipIconBoxObserver(
	private val callback: () -> Unit
): LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		// Because of the enum order, ON_PAUSE, ON_STOP, ON_DESTROY and ON_ANY all pass, so the
		// callback may run several times.
		if (event >= Lifecycle.Event.ON_PAUSE) callback()
	}
}
