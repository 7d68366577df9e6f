/*
 * Composable wrapper that picks a drawer header by contentKind: 0 renders DrawerHeader and any
 * other value renders MyStudyHeader. Both are given the same coroutine scope and drawer swipe
 * state.
 */
package com.melsanix.voca.lockscreen.drawer

import com.melsanix.voca.lockscreen.DrawerSwipeState

class DrawerSectionLambda(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val drawerState: DrawerSwipeState,
    private val contentKind: Int,
) {
    @androidx.compose.runtime.Composable
    fun render() {
        when (contentKind) {
            0 -> {
                DrawerHeader(
                    coroutineScope = coroutineScope,
                    drawerState = drawerState,
                )
            }

            else -> {
                MyStudyHeader(
                    scope = coroutineScope,
                    drawerState = drawerState,
                )
            }
        }
    }
}
