/*
 * Draws fixed-height (60dp), full-width rows, each with a text label that has 20dp start padding
 * and is weighted to take all width left over. CheckItem adds a check icon with 18dp end padding
 * after the label. CheckItemSameTint passes one colour to CheckItem for both the text and the
 * icon. TextOnlyRow draws the same row with no icon.
 */
package app.reminder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import com.melsanix.voca.R

object CheckItemRow {
    @Composable
    fun CheckItem(text: String, textColor: Color, iconColor: Color) {
        Row(Modifier.fillMaxWidth().height(60.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text,
                Modifier.padding(start = 20.dp).weight(1f, true), textColor,
                style = AppFonts.typography.body1Regular
            )
            Icon(
                painter = painterResource(id = R.drawable.item_check_on),
                contentDescription = null,
                Modifier.padding(end = 18.dp), iconColor
            )
        }
    }

    @Composable
    fun CheckItemSameTint(text: String, color: Color) = CheckItem(text, color, color)

    @Composable
    fun TextOnlyRow(text: String, textColor: Color = Color.White) {
        Row(Modifier.fillMaxWidth().height(60.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text,
                Modifier.padding(start = 20.dp).weight(1f, true), textColor,
                style = AppFonts.typography.body1Regular
            )
        }
    }
}
