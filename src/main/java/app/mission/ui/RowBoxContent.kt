/*
 * Gives each calendar cell in a row an equal share of the width and a square shape.
 */
package app.mission.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RowScope.RowBoxContent(
    content: @Composable BoxScope.() -> Unit
) {
    // Weight with fill set to true splits the row evenly among weighted cells, and aspectRatio(1f)
    // makes the height match that width.
    Box(
        modifier = Modifier
            .weight(1f, true)
            .aspectRatio(1f),
    ) { this.content() }
}
