package app.adbanner

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun SurfaceContentLambda(modifier: Modifier) {
    // The caller's modifier goes straight to the surface, and the content is always the ad
    // loading animation.
    Surface(
        modifier = modifier,
        color = Color.Transparent,
        content = { AdLoadingContent() }
    )
}
