package app.progress

import androidx.compose.ui.unit.dp

/**
 * Spacing steps the progress indicator is sized from.
 */
internal object Dimens {
    val spacingLarge = 24.dp
    val spacingSmall = 4.dp
}
