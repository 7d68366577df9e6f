package com.melsanix.voca.lockscreen

class DrawerRefreshCoroutine(
    private val drawerHolder: DrawerSwipeState
) {
    suspend fun run() {
        drawerHolder.close()
    }
}
