/*
 * A stateless Boolean callback that accepts any value without effect.
 */
package com.melsanix.voca.inapp.home.setting

object BooleanNoOpLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
