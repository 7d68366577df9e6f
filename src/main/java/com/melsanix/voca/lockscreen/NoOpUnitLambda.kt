/*
 * A shared callback for handlers that need no action.
 */
package com.melsanix.voca.lockscreen

object NoOpUnitLambda: () -> Unit {
    override fun invoke() {}
}
