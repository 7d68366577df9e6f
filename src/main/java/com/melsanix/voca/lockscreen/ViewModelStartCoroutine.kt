package com.melsanix.voca.lockscreen

/**
 * Closes the drawer and suspends until the close call returns.
 */
internal suspend fun closeDrawer(drawerState: DrawerSwipeState) {
    drawerState.close()
}
