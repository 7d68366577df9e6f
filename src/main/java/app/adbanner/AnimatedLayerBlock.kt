/*
 * Scales a graphics layer by an infinite transition's current float, equally on both axes around
 * the center; a value of 1.2 enlarges content 20% each way, 0.8 shrinks it.
 */
package app.adbanner

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class AnimatedLayerBlock(
    private val animationState: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.apply {
            scaleX = animationState.value
            scaleY = animationState.value
            transformOrigin = TransformOrigin.Center
        }
    }
}
