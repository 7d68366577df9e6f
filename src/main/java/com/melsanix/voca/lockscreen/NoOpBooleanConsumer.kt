/*
 * Callback object that accepts a Boolean and ignores it completely.
 */
package com.melsanix.voca.lockscreen

internal object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
