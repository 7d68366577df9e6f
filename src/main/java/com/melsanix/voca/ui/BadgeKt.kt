/*
 * Draws a short text label centred on a clipped, filled background shape, with default colour,
 * shape and text style taken from the app theme.
 */
package com.melsanix.voca.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import app.theme.ColorPalette

@Composable
fun Badge(
	modifier: Modifier = Modifier,
	badgeText: String,
	color: Color = ColorPalette.Tone11,
	shape: Shape = RoundedCornerShape(24.dp),
	textStyle: TextStyle = AppFonts.typography.caption1Medium
) {
	// Clipping before the background makes the fill follow the shape's rounded corners instead of
	// the full rectangle.
	Box(
		modifier = modifier
			.clip(shape)
			.background(color),
		contentAlignment = Alignment.Center
	) {
		// The horizontal padding keeps the text off the shape's edges.
		Text(
			text = badgeText,
			modifier = Modifier.padding(horizontal = 4.dp),
			style = textStyle
		)
	}
}
