package com.melsanix.voca.lockscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Lays the given content out in a column.
@Composable
fun AdSectionBlock(
    content: @Composable ColumnScope.() -> Unit
) {
    // Children are stacked top to bottom in the order the content lambda emits them.
    Column(SizeKt.f(Modifier.Companion.b), Arrangement.c, Alignment.Companion.Start, content);
}
