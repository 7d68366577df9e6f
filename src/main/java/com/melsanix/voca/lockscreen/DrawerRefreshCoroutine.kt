/*
 * Closes the drawer, and can be passed straight to launch as a coroutine block.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

class DrawerRefreshCoroutine(
    private val drawerHolder: DrawerSwipeState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        drawerHolder.close()
    }
}
