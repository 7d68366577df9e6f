package app.mission

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope

class ShadowLayerStyle : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        // The same radius goes to scope.shadowElevation and to the corner shape, so one edit changes both.
        val radius = 20f
        scope.shadowElevation = radius
        scope.shape = RoundedCornerShape(radius)
        scope.ambientShadowColor = Color.Black.copy(0.4f)
    }

    companion object {
        val instance = ShadowLayerStyle()
    }
}
