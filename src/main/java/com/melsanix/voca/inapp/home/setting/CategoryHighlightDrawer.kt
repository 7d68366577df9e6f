/*
 * Builds a draw lambda that draws the content and then a black overlay on top: 0.8 alpha when the
 * item's category id equals the selection's, 0.3 otherwise.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.melsanix.data.auth.WordCategoryItem

fun CategoryHighlightDrawer(
    selectionState: WordCategoryItem?,
    item: WordCategoryItem
): ContentDrawScope.() -> Unit = {
    drawContent()
    val alpha = if (selectionState?.getCategoryId() == item.getCategoryId()) 0.8f else 0.3f
    drawRect(color = Color.Black.copy(alpha = alpha))
}
