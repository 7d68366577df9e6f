/*
 * A stateless Boolean callback that ignores its argument.
 */
package com.melsanix.voca.inapp.home.setting

object BooleanIgnoringLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
