/*
 * Renders a title above a subtitle with a 4 dp gap between them, both based on the ambient text
 * style. The title uses 18 sp at weight 700 and the subtitle 16 sp at weight 500. The merge keeps
 * the ambient colour and family and overrides only size and weight.
 */
package app.adbanner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class TitleSubtitleContent(private val title: String, private val subtitle: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = title,
            style = LocalTextStyle.current.merge(
                TextStyle(fontSize = 18.sp, fontWeight = FontWeight(700))
            ),
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = subtitle,
            style = LocalTextStyle.current.merge(
                TextStyle(fontSize = 16.sp, fontWeight = FontWeight(500))
            ),
        )
    }
}
