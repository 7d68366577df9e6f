/*
 * Forwards the start and end scale unchanged to coinIcon inside a BoxScope.
 */
package app.mission.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
fun BoxScope.ScaleAnimationContent(
    scaleFrom: Float,
    scaleTo: Float,
) {
    coinIcon(
        scaleFrom = scaleFrom,
        scaleTo = scaleTo
    )
}
