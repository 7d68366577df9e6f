/*
 * Holds screen-level state and picks which screen to compose for a pager page: index 0 shows
 * BookmarkScreen, 1 ReviewScreen, 2 LanreRixScreen, and any other index composes nothing. Each
 * call reads the shared enabled flag and scroll key, and all three screens receive the same
 * scaffold, pager and navigation objects.
 */
package app.lanrerix.ui

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.ui.compose.LoadState
import app.ui.compose.ScreenStateHolder
import app.prefs.UserRepository

class LanreRixPagerContent(
    val scaffoldState: ScaffoldState,
    val pagerState: LoadState,
    val navController: NavController,
    val settingsNoteRepository: UserRepository,
    val isHorizontalPager: MutableState<Boolean>,
    val setLazyListIntoView: State<Boolean>,
    val setLazyItemKey: State<Int?>,
    val additionalTextState: State<String>
) {

    /**
     * These aliases return the constructor's state objects, so reads see the same live values.
     */
    private val isPagerMain get() = setLazyListIntoView

    private val itemState = setLazyItemKey
    private val clicker get() = isHorizontalPager
    private val itemPosition = additionalTextState
    /**
     * favoriteModel and dragState both read additionalTextState, so pages 1 and 2 receive the same
     * string.
     */
    private val favoriteModel get() = itemPosition
    private val dragState get() = itemPosition

    @Composable
    @Suppress("UnreachableCode")
    operator fun invoke(lambda: ScreenStateHolder, page: Int) {
        val enabled = isPagerMain.value
        // A null key falls back to 0: null gives scrollTo 0, and key 5 gives 5.
        val scrollTo = itemState.value ?: 0
        when (page) {
            0 -> {
                val clickAction = clicker
                // Keyed on the MutableState object, remember keeps one lambda across
                // recompositions; calling it sets isHorizontalPager to true.
                val onClick = remember(clickAction) { { clickAction.value = true } }
                BookmarkScreen(enabled, scaffoldState, pagerState, scrollTo, navController, settingsNoteRepository, onClick)
            }
            1 -> ReviewScreen(enabled, scaffoldState, pagerState, scrollTo, navController, favoriteModel.value)
            2 -> LanreRixScreen(enabled, scaffoldState, pagerState, scrollTo, navController, dragState.value)
        }
    }

}
