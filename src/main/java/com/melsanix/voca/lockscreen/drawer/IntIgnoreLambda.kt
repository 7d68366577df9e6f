package com.melsanix.voca.lockscreen.drawer

/**
 * A shared callback that does nothing, for (Int, Int?) -> Unit parameters such as setIsVisible.
 */
object IntIgnoreLambda : Function2<Int, Int?, Unit> {
    override fun invoke(p1: Int, p2: Int?) { /* 아무 동작도 하지 않음 */ }
}
