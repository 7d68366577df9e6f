/*
 * Suspends until the drawer swipe state finishes its close call.
 */
package com.melsanix.voca.lockscreen

suspend fun DrawerSwipeState.closeDrawer() {
    close()
}
