package com.melsanix.voca.lockscreen

/**
 * Function0 that returns Unit without performing any side effects.
 */
internal object EmptyUnitAction2 : Function0<Unit> {

    /**
     * A stateless singleton for places where a callback is required but nothing should happen.
     */
    override fun invoke() {
        /* no-op */
    }
}
