package app.mission

import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope

class ShadowLayerStyle : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        // The same radius goes to scope.p0 and to the corner shape, so one edit changes both.
        val radius = 20f
        scope.p0(radius)
        scope.P0(RoundedCornerShapeKt.b(radius))
        scope.h0(Color.c(Color.Black, 0.4f))
    }

    companion object {
        val instance = ShadowLayerStyle()
    }
}
