/*
 * Lays out one Tab per title in order, each taking an equal 0.5 weight of the enclosing column. A
 * tab counts as selected when its position equals tabState.currentPage. The selected tab gets a
 * white rounded background; the others stay transparent. Each tab's click handler comes from
 * ShopItemClickAction, given that tab's index and kind 1.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.ui.compose.LoadState
import app.shop.sheet.ShopItemClickAction
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.TabRowComposable(
    tabTitles: List<String>,
    tabState: LoadState,
    scope: CoroutineScope,
    context: Context,
) {
    // The tab index is its position in tabTitles, matched against tabState.currentPage.
    tabTitles.forEachIndexed { index, title ->
        val isActive = tabState.currentPage == index
        // Selection, background and label weight all read currentPage, so they change together
        // whenever the page changes.
        Tab(
            selected = isActive,
            onClick = ShopItemClickAction(index, 1, scope, tabState, context),
            modifier = Modifier
                .weight(0.5f)
                .clip(RoundedCornerShape(22))
                .background(if (index == tabState.currentPage) Color.White else Color.Transparent),
            selectedContentColor = Color.Black,
            text = {
                TabLabelComposable(
                    title = title,
                    index = index,
                    tabState = tabState,
                )
            },
        )
    }
}
