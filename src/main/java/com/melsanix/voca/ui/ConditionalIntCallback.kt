/*
 * Zero-argument callback that passes the stored value to callback only while enabled is false.
 */
package com.melsanix.voca.ui

class ConditionalIntCallback(
    private val enabled: Boolean,
    private val callback: (Int) -> Unit,
    private val value: Int
) : () -> Unit {

    override fun invoke() {
        if (!enabled) {
            callback(value)
        }
    }
}
