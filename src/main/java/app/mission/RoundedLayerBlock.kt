/*
 * Sets a graphics layer to a 20-pixel shadow elevation with a 20dp rounded shape, matching the
 * quiz card's clip.
 */
package app.mission

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

object RoundedLayerBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        val radius = 20f
        layerScope.shadowElevation = radius
        layerScope.shape = RoundedCornerShape(radius.dp)
    }
}
