/*
 * Draws a dimmed overlay: a black surface at 60% opacity fills the available space and centres one
 * column holding a carousel, the title and subtitle in white text, and an animated progress
 * indicator, separated by 24 dp gaps.
 */
package app.adbanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppFonts

@Composable
internal fun FortuneHeaderSurface(title: String, index: Int, subtitle: String) {
    Surface(
        color = Color.Black.copy(alpha = 0.6f)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The 80 dp bottom padding lifts the centred column above the true centre of the
            // overlay.
            Column(
                modifier = Modifier.padding(bottom = 80.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ItemCarousel(items)
                Spacer(modifier = Modifier.height(24.dp))
                // Sets white text in the app font through LocalTextStyle, so any Text inside that
                // keeps its default style takes these colours.
                CompositionLocalProvider(
                    LocalTextStyle provides TextStyle(
                        color = Color.White, fontFamily = AppFonts.fontFamily
                    )
                ) {
                    // TitleSubtitleContent returns something callable, and the trailing () invokes
                    // it inside this provider so it gets the white style.
                    TitleSubtitleContent(title, subtitle)()
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Passes a solid green, then a white at 0x66 alpha, roughly 40% opacity.
                AnimatedProgressIndicator(
                    Color(0xFF5FED5F), Color(0x66FFFFFF)
                )
            }
        }
    }
}
