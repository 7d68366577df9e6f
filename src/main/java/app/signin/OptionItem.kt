/*
 * Lays out one permission row from four caller-supplied values. The icon sits on the left. Beside
 * it is a column with the title, the required/optional mark drawn in a lighter tone right after
 * the title, and the description underneath. The row takes no clicks and keeps no state.
 */
package app.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * One row of the permission sheet: the permission's icon, its name with the "(필수)" mark, and
 * what it is used for.
 */
@Composable
fun OptionItem(
    iconRes: Int,
    title: String,
    requiredUnrequired: String,
    description: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so screen readers skip it and the title text
        // carries the meaning.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        // The 12dp start padding is the only gap between the icon and the text column.
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = buildAnnotatedString {
                    append(title)
                    // The mark is appended right after the title with no separator, so any space
                    // has to be part of requiredUnrequired. Only this span takes Tone04; the title
                    // stays black.
                    withStyle(SpanStyle(color = ColorPalette.Tone04)) { append(requiredUnrequired) }
                },
                color = Color.Black,
                style = AppFonts.typography.body1Bold
            )
            Text(
                text = description,
                color = ColorPalette.Tone03,
                style = AppFonts.typography.body2Regular
            )
        }
    }
}
