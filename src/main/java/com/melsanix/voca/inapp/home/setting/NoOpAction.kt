/*
 * A shared callback object that takes no arguments, does nothing and returns Unit.
 */
package com.melsanix.voca.inapp.home.setting

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
