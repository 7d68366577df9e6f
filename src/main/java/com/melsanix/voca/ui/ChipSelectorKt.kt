/*
 * Draws a pill-shaped row of text choices with one selected at a time. SelectableRow keeps the
 * chosen position in saveable state, paints the track in the second color and the chosen item in
 * the first, and gives each SelectableItem a callback that writes the new position and then passes
 * it to onSelect. SelectableItem turns a tap into that callback only when its item is not already
 * chosen, so tapping the current choice does nothing.
 */
package com.melsanix.voca.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import app.theme.AppFonts
import app.theme.ColorPalette

@Composable
fun SelectableItem(
        modifier: Modifier = Modifier,
        text: String,
        style: TextStyle,
        index: Int = 0,
        selected: Boolean,
        onSelect: (Int) -> Unit = {},
) {
        // Remembered so the same source survives recomposition; with indication set to null below,
        // taps show no ripple or press highlight.
        val interactionSource = remember { MutableInteractionSource() }

        // Only an item that is not selected yet reports its index
        val onSelectMemoized = remember<() -> Unit>(selected, onSelect, index) {
                {
                        // A tap on the current choice stops here, without calling onSelect.
                        if (!selected) {
                                onSelect(index)
                        }
                }
        }

        Box(
                modifier = modifier.selectable(
                        selected = selected,
                        onClick = onSelectMemoized,
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                ),
                contentAlignment = Alignment.Center,
        ) {
                Text(text, style = style)
        }
}


/**
 * The index parameter only seeds the first composition; rememberSaveable is not keyed on it, so a
 * later change to index does not move the selection.
 */
@Composable
fun SelectableRow(
        modifier: Modifier = Modifier,
        index: Int = 0,
        items: List<String> = List(3) { "item : $it" },
        first: Color = ColorPalette.Black,
        second: Color = ColorPalette.Tone07,
        titleStyle: TextStyle = AppFonts.typography.caption1Bold.copy(color = Color.White),
        subtitleStyle: TextStyle = AppFonts.typography.caption1Regular.copy(color = ColorPalette.Tone04),
        onSelect: (Int) -> Unit = {},
) {
        // Starts at the given index and survives recreation through rememberSaveable. With an empty
        // list, or a stored index past the list end, no item shows as selected.
        val selectedItemIndex = rememberSaveable { mutableStateOf(index) }
        // selectableGroup groups the items for accessibility; the CircleShape background in the
        // second color forms the track behind every item.
        Row(
                modifier
                        .selectableGroup()
                        .background(second, CircleShape),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
                // This index is the item position and shadows the function parameter of the same
                // name.
                items.forEachIndexed { index, item ->
                        val selected = index == selectedItemIndex.value
                        // Only the chosen item gets its own pill in the first color, drawn over
                        // the track.
                        val baseModifier = if (selected) {
                                Modifier.background(first, CircleShape)
                        } else {
                                Modifier
                        }

                        // Stores the new selection and forwards it to the caller
                        val onSelectIndex = remember(selectedItemIndex, onSelect) {
                                { selectedIndex: Int ->
                                        selectedItemIndex.value = selectedIndex
                                        onSelect(selectedIndex)
                                }
                        }
                        val textStyle = if (selected) {
                                titleStyle
                        } else {
                                subtitleStyle
                        }
                        // Equal weight splits the width evenly, e.g. three items in a 300dp row
                        // get 100dp each; fillMaxHeight lets the chosen pill span the full row
                        // height.
                        SelectableItem(
                                modifier = baseModifier.weight(1f, true).fillMaxHeight(),
                                text = item,
                                style = textStyle,
                                index = index,
                                selected = selected,
                                onSelect = onSelectIndex,
                        )
                }
        }
}
