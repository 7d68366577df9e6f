/*
 * Animates a scale endlessly and applies it to a centred box through a graphics layer: the
 * transition's state and flag go to ScaleLayerBlock, which the Box uses as its layer block.
 */
package app.mission

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Box whose content pulses in scale between 0.9 and 1.1 while [flag] is set: the callable form of
 * [LoadingDialogs.PulsingBox], for the mission cards and the coin image.
 */
@Composable
fun PulsingBox(
    modifier: Modifier = Modifier,
    flag: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    val infiniteTransition = rememberInfiniteTransition("infinite transition")
    // One pass takes 800 ms and then reverses, so going from 0.9 to 1.1 and back lasts 1600 ms;
    // the cast gives ScaleLayerBlock the transition's state type.
    val scale = infiniteTransition.animateFloat(
        0.9f,
        1.1f,
        infiniteRepeatable(tween(800), RepeatMode.Reverse),
        "scale",
    ) as InfiniteTransition.TransitionAnimationState<Float, *>
    // Keyed on flag, so switching it rebuilds the block; the scale state object stays the same
    // while its value changes.
    val layerBlock = remember(flag, scale) { ScaleLayerBlock(scale, flag) }
    Box(modifier.graphicsLayer(layerBlock), contentAlignment = Alignment.Center, content = content)
}
