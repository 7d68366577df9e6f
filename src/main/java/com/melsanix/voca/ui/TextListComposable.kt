package com.melsanix.voca.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Captures every TextList argument so the call can be made later through invoke. The two colors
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
        TextList(
            modifier,
            selectedIndex,
            items,
            primaryColor,
            secondaryColor,
            primaryStyle,
            secondaryStyle,
            onSelect
        )
    }
}
