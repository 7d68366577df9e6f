/*
 * Composable hint that, inside the caller's row, shows a fixed Korean prompt centered vertically
 * in that row, drawn in ColorPalette.Tone05 with the subtitle2Regular style and no limit on lines.
 */
package app.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppFonts
import app.theme.ColorPalette

class AuthCodeHint {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        with(rowScope) {
            Text(text = "인증번호를 입력해주세요", modifier = Modifier.Companion.align(
                Alignment.Companion.CenterVertically
            ), color = ColorPalette.Tone05, style = AppFonts.typography.subtitle2Regular)
        }
    }
}
