/*
 * Graphics-layer block remembered by PulsingBox. When animate is true, each run copies the scale
 * state's current value into scaleX and scaleY around the centre; when false, the layer is
 * untouched.
 */
package app.mission

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class ScaleLayerBlock(
    scaleState: InfiniteTransition.TransitionAnimationState<Float, *>,
    private val animate: Boolean
) : (GraphicsLayerScope) -> Unit {

    private val scaleState: State<Float> = scaleState

    override fun invoke(scope: GraphicsLayerScope) {
        if (animate) {
            scope.scaleX = scaleState.value
            scope.scaleY = scaleState.value
            scope.transformOrigin = TransformOrigin.Center
        }
    }
}
