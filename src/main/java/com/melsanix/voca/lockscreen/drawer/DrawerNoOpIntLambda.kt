/*
 * Two-argument callback that ignores both values and does nothing.
 */
package com.melsanix.voca.lockscreen.drawer

object DrawerNoOpIntLambda : Function2<Int, Int?, Unit> {
    override fun invoke(p1: Int, p2: Int?) = Unit
}
