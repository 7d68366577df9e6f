/*
 * No-argument callback whose invocation has no effect at all.
 */
package com.melsanix.voca.inapp.home.setting

class EmptyAction : () -> Unit {
    override fun invoke() {}
}
