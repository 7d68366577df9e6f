/*
 * Graphics-layer block that tilts its content around the horizontal axis by a fixed angle in
 * degrees.
 */
package app.lazylist

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(private val rotation: Float) :
    (GraphicsLayerScope) -> Unit {
    override operator fun invoke(scope: GraphicsLayerScope) {
        scope.rotationX = rotation
    }
}
