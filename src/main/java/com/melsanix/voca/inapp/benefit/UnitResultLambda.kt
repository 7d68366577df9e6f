/*
 * A no-op () -> Unit, usable wherever a callback is required.
 */
package com.melsanix.voca.inapp.benefit

object UnitResultLambda : () -> Unit {
    override fun invoke() {
    }
}
