/*
 * A shared no-argument function object that does nothing when invoked.
 */
package com.melsanix.util.effect

object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
