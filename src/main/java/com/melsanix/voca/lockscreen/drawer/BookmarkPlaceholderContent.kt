/*
 * Fills the remaining height of the enclosing column with an empty weight-1 box that draws
 * nothing.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.BookmarkPlaceholderContent() {
    Box(
        modifier = Modifier
            .weight(1f),
    )
}
