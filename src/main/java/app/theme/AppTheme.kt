package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Wraps a screen in the Material theme with the app's typography provided.
 */
object AppTheme {
    @Composable
    fun ApplyTheme(content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalTypography provides AppFonts.typography) {
            MaterialTheme(content = content)
        }
    }

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ApplyTheme(content)
}
