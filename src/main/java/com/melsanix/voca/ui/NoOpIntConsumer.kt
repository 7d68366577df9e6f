/*
 * Int callback that ignores its argument and does nothing when invoked.
 */
package com.melsanix.voca.ui

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
