/*
 * Draws one Tab per label. Each index is compared with AppIcons.readSelected(selectedIndex): the
 * match gets a black rounded background, white text and selected typography, and the others get a
 * transparent background, Tone04 text and unselected typography. Clicks go to a ModeTaskRunner
 * built from the scope, that tab's index and selectedIndex.
 */
package coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.home.ModeTaskRunner
import app.theme.AppFonts
import app.theme.ColorPalette
import kotlinx.coroutines.CoroutineScope

@Composable
fun CouponTabRow(
    tabs: List<String>,
    selectedIndex: MutableState<Int>,
    scope: CoroutineScope
) {
    for ((i, s) in tabs.withIndex()) {
        // Only the selected flag uses this value; the background and text styling each call
        // readSelected again.
        val selected = AppIcons.readSelected(selectedIndex) == i
        Tab(
            selected = selected,
            onClick = ModeTaskRunner(scope, i, selectedIndex),
            modifier = Modifier
                .clip(RoundedCornerShape(22))
                .background(if (i == AppIcons.readSelected(selectedIndex)) Color.Black else Color.Transparent),
            selectedContentColor = Color.White,
            text = { Text(text = s, style = if (i == AppIcons.readSelected(selectedIndex)) AppFonts.typography.tabSelected else AppFonts.typography.tabUnselected, color = if (i == AppIcons.readSelected(selectedIndex)) Color.White else ColorPalette.Tone04) }
        )
    }
}
