package com.melsanix.voca.lockscreen

import kotlin.jvm.internal.Lambda

/**
 * A single shared instance. Calling it with either value has no effect.
 */
object IgnoreBooleanConsumer : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // The reported value is intentionally ignored
    }
}
