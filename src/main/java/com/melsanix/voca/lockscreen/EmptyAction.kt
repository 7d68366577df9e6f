/*
 * Shared callback that does nothing when invoked.
 */
package com.melsanix.voca.lockscreen

object EmptyAction : () -> Unit {
    override fun invoke() { }
}
