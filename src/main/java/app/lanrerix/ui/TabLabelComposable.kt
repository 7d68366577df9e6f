/*
 * Draws a tab's title. When index equals the state's current page, the title is bold and black;
 * otherwise it is regular weight in palette colour Tone04.
 */
package app.lanrerix.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppFonts
import app.theme.ColorPalette
import app.ui.compose.LoadState

@Composable
fun TabLabelComposable(
    title: String,
    index: Int,
    tabState: LoadState,
) {
    val selected = index == tabState.currentPage
    Text(
        text = title,
        style = if (selected) AppFonts.typography.subtitle2Bold else AppFonts.typography.subtitle2Regular,
        color = if (selected) Color.Black else ColorPalette.Tone04,
    )
}
