/*
 * When enabled, waits half a second and then emits one signal.
 */
package com.melsanix.voca.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

internal val DelayedEmit: suspend (Boolean, MutableSharedFlow<Unit>) -> Unit = { enabled, signalFlow ->
	if (enabled) {
		delay(500)
		// This may suspend while subscriber buffers are full.
		signalFlow.emit(Unit)
	}
}
