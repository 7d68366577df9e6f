package com.melsanix.voca.lockscreen

/**
 * No-op unit function.
 */
internal object NoOpUnitAction : Function0<Unit> {
    /**
     * A stateless singleton for places where a callback is required but nothing should happen.
     */
    override fun invoke() {
        /* Intentionally left blank. */
    }
}
