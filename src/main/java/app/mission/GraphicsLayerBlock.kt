/*
 * Supplies one shared graphicsLayer configuration for the mission card: a 20-pixel shadow
 * elevation, a 20dp rounded outline and a 40%-alpha black ambient shadow.
 */
package app.mission

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

object GraphicsLayerBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.shadowElevation = 20f
        scope.shape = RoundedCornerShape(20.dp)
        scope.ambientShadowColor = Color.Black.copy(.4f)
    }
}
