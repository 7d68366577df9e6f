/*
 * Renders one page of the lockscreen pager for the given page index, using the changed bits to
 * skip work. Page 0 draws MainPage, and page 1 hands the nav controller, drawer handler, sheet
 * state and the two shared MutableStates to DrawerPage. Any other index emits only an empty group.
 * Each branch has its own replaceable group key, so switching pages replaces that slot's contents
 * instead of reusing the previous page's.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.ui.compose.ScreenStateHolder
import app.data.serializer.DrawerStateValue

/**
 * Content of the lockscreen pager: page 0 shows the main page, page 1 the drawer page.
 */
internal class LockscreenPagerLambda(
    private val navController: NavController,
    private val pagerHost: DrawerEventHandler,
    private val sheetState: ModalBottomSheetState,
    private val errorState: MutableState<*>,
    private val visibleState: MutableState<*>,
    private val resultState: State<DrawerStateValue?>,
) : Function4<ScreenStateHolder, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: ScreenStateHolder, page: Int, composer: Composer, changed: Int) {
        // Skip recomposition when the page index has not changed
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed
        // Example: changed 128 with an unchanged page gives dirty 144, which skips if the composer
        // is skipping. Changed 0 gives dirty 16 or 32, and neither masks to 144, so the page is
        // composed.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (page) {
                0 -> {
                    composer.startReplaceableGroup(-349887273)
                    LockscreenComposablesKt.MainPage(composer, 0)
                    composer.endReplaceableGroup()
                }

                1 -> {
                    composer.startReplaceableGroup(-349887221)
                    val it = resultState.value
                    LockscreenComposablesKt.DrawerPage(
                        navController,
                        pagerHost,
                        it != null && it.content as Boolean,
                        sheetState,
                        null,
                        errorState,
                        visibleState,
                        composer,
                        200712,
                        16,
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(-349886665)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
