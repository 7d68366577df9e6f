/*
 * Draws a filled triangle in the given colour inside an 8 dp box, its tip at the top before the
 * box is turned by rotation degrees.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

@Composable
fun RotatedDot(color: Color, rotation: Float, modifier: Modifier = Modifier) {
    // Rotation turns the drawing clockwise about the box's centre, so 90 points the tip right and
    // 180 points it down.
    Canvas(modifier = modifier.size(8.dp).rotate(rotation)) {
        val path = Path().apply {
            moveTo(size.width / 2f, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }
        drawPath(path, color)
    }
}
