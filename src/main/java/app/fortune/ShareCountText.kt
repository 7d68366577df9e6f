/*
 * Renders the share button label. Once the share count reaches its maximum it shows a plain title.
 * Otherwise it shows a three-part annotated string with the reward amount in Tone14 between white
 * spans.
 */
package app.fortune

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.horoscope.HoroscopeShareInfo
import app.theme.AppFonts
import app.theme.ColorPalette
import androidx.compose.ui.unit.sp

@Composable
internal fun ShareCountText(info: HoroscopeShareInfo?, rewardCash: Int?) {
    // Missing info gives count 0 and max 1, so the reward text shows. A count at or above max,
    // such as 3 of 3, switches to the plain title.
    val count = info?.count ?: 0
    val max = info?.max ?: 1
    if (count >= max) {
        Text("친구에게 운세 공유하기",
            style = AppFonts.typography.buttonTitleBold,
            color = Color.White)
    } else {
        Text(buildAnnotatedString {
            // Each span copies size, weight and family from buttonTitleBold, so the parts differ
            // only in colour. The outer 16.sp applies only where that fontSize is unspecified.
            withStyle(style = SpanStyle(color = Color.White, fontSize = AppFonts.typography.buttonTitleBold.fontSize, fontWeight = AppFonts.typography.buttonTitleBold.fontWeight, fontFamily = AppFonts.typography.buttonTitleBold.fontFamily)) {
                append("3초만에 운세 공유하고 ")
            }
            withStyle(style = SpanStyle(color = ColorPalette.Tone14, fontSize = AppFonts.typography.buttonTitleBold.fontSize, fontWeight = AppFonts.typography.buttonTitleBold.fontWeight, fontFamily = AppFonts.typography.buttonTitleBold.fontFamily)) {
                // A null rewardCash is interpolated as the text "null".
                append("${rewardCash}캐시 ")
            }
            withStyle(style = SpanStyle(color = Color.White, fontSize = AppFonts.typography.buttonTitleBold.fontSize, fontWeight = AppFonts.typography.buttonTitleBold.fontWeight, fontFamily = AppFonts.typography.buttonTitleBold.fontFamily)) {
                append("받기")
            }
        },
            fontSize = 16.sp)
    }
}
