/*
 * Composable hint that shows a fixed Korean prompt in the caller's row, vertically centered, in
 * Tone05 color and cut to a single line.
 */
package app.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppFonts
import app.theme.ColorPalette

class PhoneNumberHint {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // with(rowScope) brings RowScope's align modifier into reach; that modifier cannot be used
        // outside a row scope.
        with(rowScope) {
            Text(
                text = "휴대폰번호를 입력해주세요.", modifier = Modifier.Companion.align(
                    Alignment.Companion.CenterVertically
                ), color = ColorPalette.Tone05, maxLines = 1, style = AppFonts.typography.subtitle2Regular
            )
        }
    }
}
