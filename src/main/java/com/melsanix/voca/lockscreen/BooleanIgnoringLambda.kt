/*
 * Function object that accepts a Boolean and does nothing.
 */
package com.melsanix.voca.lockscreen

internal object BooleanIgnoringLambda : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) = Unit
}
