/*
 * Supplies the home tab row's divider: a 1 dp line in ColorPalette.Tone08.
 */
package app.home

import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

internal val DividerPreviewComposable: @Composable () -> Unit = {
    Divider(color = ColorPalette.Tone08, modifier = Modifier.height(1.dp))
}
