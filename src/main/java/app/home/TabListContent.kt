/*
 * Renders a row of clickable tabs tied to a pager state: a click launches an animated scroll in
 * the caller's scope, and selection then follows state.currentPage on recomposition.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppFonts
import app.theme.ColorPalette
import app.ui.compose.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws one tab per title; the selected tab is whichever index state.currentPage reports.
 */
@Composable
fun TabListContent(tabs: List<String>, state: LoadState, scope: CoroutineScope) {
    tabs.forEachIndexed { i, tab ->
        val isSelected = state.currentPage == i
        // Both content colors are white, so the Text's own color and style mark the selected tab:
        // black bold versus Tone03 regular.
        Tab(
            selected = isSelected,
            onClick = { scope.launch { state.animateScrollToPage(i, 0f) } },
            modifier = Modifier.background(Color.White, shape = RectangleShape),
            selectedContentColor = Color.White,
            unselectedContentColor = Color.White,
            text = {
                Text(
                    text = tab,
                    style = if (i == state.currentPage) AppFonts.typography.subtitle2Bold else AppFonts.typography.subtitle2Regular,
                    color = if (i == state.currentPage) Color.Black else ColorPalette.Tone03
                )
            }
        )
    }
}
