/*
 * No-argument callback that performs no work when invoked.
 */
package com.melsanix.voca.inapp.home.setting

class NoOpCallback : () -> Unit {
    override fun invoke() {}
}
