package com.melsanix.voca.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Captures every SelectableRow argument so the call can be made later through invoke. The two colors
 * pass through as Long values.
 */
class TextListComposable(
    private val modifier: Modifier,
    private val selectedIndex: Int,
    private val items: List<String>,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val primaryStyle: TextStyle,
    private val secondaryStyle: TextStyle,
    private val onSelect: (Int) -> Unit
) {

    @Composable
    fun invoke() {
        SelectableRow(
            modifier,
            selectedIndex,
            items,
            Color(primaryColor.toULong()),
            Color(secondaryColor.toULong()),
            primaryStyle,
            secondaryStyle,
            onSelect
        )
    }
}
