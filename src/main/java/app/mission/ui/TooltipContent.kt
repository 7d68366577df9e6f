/*
 * Shows the mission tooltip text, a white, start-aligned message that encourages a steady English
 * study habit and tells the user to tap completed missions for extra cash.
 */
package app.mission.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppFonts

@Composable
fun BoxScope.TooltipContent() {
    // Line breaks come from the literal newlines in the string, and the wider end padding leaves
    // more room after the text than before it.
    Box(
        modifier = Modifier.padding(start = 10.dp, top = 12.dp, end = 26.dp, bottom = 12.dp),
        content = {
            Text(
                text = "지속가능한 영어 공부 습관을 만들어가요! \n각 미션을 진행한 다음 완료한 미션을 눌러,\n추가 캐시를 받으세요.",
                color = Color.White,
                style = AppFonts.typography.body1Regular,
                textAlign = TextAlign.Start
            )
        }
    )
}
