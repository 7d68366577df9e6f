/*
 * Int callback whose invoke discards the argument and does nothing.
 */
package com.melsanix.voca.ui

object NoOpIntHandler : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
