/*
 * Wraps RewardSuccessContent in a transparent Surface, passing onAction and count through
 * unchanged, so the card's own black background shows.
 */
package app.adbanner

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RewardSurfaceContent(
    onAction: (Int) -> Unit,
    count: Int?
) {
    Surface(color = Color.Transparent) {
        RewardSuccessContent(
            onAction = onAction,
            count = count
        )
    }
}
