/*
 * Closes the given drawer through its swipe state.
 */
package com.melsanix.voca.lockscreen

internal suspend fun waitThenRun(drawerEventHandler: DrawerSwipeState) {
    drawerEventHandler.close()
}
