/*
 * Places the given composable content inside a transparent Surface carrying the caller's modifier,
 * so only Surface styling is added around it.
 */
package app.adbanner

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun SurfaceContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = Color.Transparent,
    ) {
        content.invoke()
    }
}
