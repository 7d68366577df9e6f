/*
 * Function object with no parameters that does nothing when called.
 */
package com.melsanix.voca.lockscreen

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
