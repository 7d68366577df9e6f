/*
 * A shared zero-argument action that does nothing when invoked.
 */
package com.melsanix.voca.inapp.home.setting

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
