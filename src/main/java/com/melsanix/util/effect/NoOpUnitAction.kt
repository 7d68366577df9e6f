/*
 * A function object whose invoke returns Unit and does nothing else.
 */
package com.melsanix.util.effect

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
