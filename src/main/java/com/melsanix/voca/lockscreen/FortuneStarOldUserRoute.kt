/*
 * Carries a fixed lock-screen navigation route string as a result value.
 */
package com.melsanix.voca.lockscreen

class FortuneStarOldUserRoute : LockScreenResult {
    val routeName: String = "FortuneStarOldUserPage/false"
}
