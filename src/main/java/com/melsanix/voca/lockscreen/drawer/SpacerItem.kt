/*
 * Lazy list item content that draws nothing and only takes up 140 dp of height in the list.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val spacerItem: @Composable() (LazyItemScope.() -> Unit) = {
    Spacer(
        modifier = Modifier.height(140.dp)
    )
}
