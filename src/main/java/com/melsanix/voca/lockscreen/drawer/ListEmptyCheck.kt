/*
 * Refreshes today's data only when the word list is empty, then suspends until the drawer has
 * finished closing.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.State
import androidx.compose.material.DrawerState as DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenViewModel

suspend fun ListEmptyCheck(viewModel: LockscreenViewModel, drawerState: DrawerSwipeState, wordListState: State<List<Any>>) {
    if(wordListState.value.isEmpty()) viewModel.refreshTodayData()
    drawerState.close()
}
