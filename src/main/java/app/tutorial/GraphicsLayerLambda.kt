/*
 * A graphics-layer block that, while the boolean state is true, scales the layer on both axes by
 * the animated float around its center; while false it sets nothing.
 */
package app.tutorial

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

internal class GraphicsLayerLambda(
    val mutableStateOf: MutableState<Boolean>,
    val animateFloatAsState: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // Reading both states inside the layer block ties the scale to their current values each
        // time the layer is drawn.
        if (this.mutableStateOf.value) {
            graphicsLayerScope.scaleX = this.animateFloatAsState.value
            graphicsLayerScope.scaleY = this.animateFloatAsState.value
            graphicsLayerScope.transformOrigin = TransformOrigin.Center
        }
    }
}
