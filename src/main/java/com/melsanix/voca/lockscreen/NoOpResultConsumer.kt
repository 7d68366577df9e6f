/*
 * Callback object that accepts a FlagSet2 and ignores it completely.
 */
package com.melsanix.voca.lockscreen

import bitflags.FlagSet2

internal object NoOpResultConsumer : (FlagSet2) -> Unit {
    override fun invoke(p1: FlagSet2) {}
}
