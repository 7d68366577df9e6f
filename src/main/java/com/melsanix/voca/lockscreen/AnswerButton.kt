/*
 * Draws one quiz answer as a rounded, clickable box at least 60dp tall, with both colors derived
 * from bgColor according to answerState. Selected fills the box with bgColor and shows textColor
 * text; Default and Disabled fill it with a faint tint of bgColor and draw the text in bgColor
 * itself, at half alpha when Disabled. Clicks go through ButtonClickOkA, built from the current
 * context and onClick.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppFonts

@Composable
fun AnswerButton(
    text: String,
    answerState: SelectionState,
    modifier: Modifier,
    bgColor: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    // The context is read here because ButtonClickOkA is built from it together with onClick.
    val context = LocalContext.current

    val backgroundColor = when ( answerState ) {
        SelectionState.Default -> {
            bgColor.copy(alpha = 0.06f)
        }
        SelectionState.Selected -> {
            bgColor
        }
        SelectionState.Disabled -> {
            bgColor.copy(alpha = 0.05f)
        }
    }

    Box (
        modifier = modifier
            .heightIn(min = 60.dp)
            .clip(shape = RoundedCornerShape(10.dp))
            .background(color = backgroundColor)
            .clickable(onClick = ButtonClickOkA(context, onClick))
        ,
        contentAlignment = Alignment.Center
    ) {
        // Only the part before the first comma is shown on the button
        val stringSplit = text.split(",")
        // For example, "run, sprint" splits into two parts, so "run" is shown, while "run" alone
        // is shown whole; a leading comma such as ",x" yields an empty first part and a blank
        // label.
        val quiz = if ( stringSplit.size > 1) stringSplit[0] else text

        // Text contrast is inverted relative to the fill: on the faint Default or Disabled fill
        // the text carries the color, while on the solid Selected fill textColor is used.
        val textColorCalc = when ( answerState ) {
            SelectionState.Default -> {
                bgColor
            }
            SelectionState.Selected -> {
                textColor
            }
            SelectionState.Disabled -> {
                bgColor.copy(alpha = 0.5f)
            }
        }

        Text(
            text = quiz,
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            color = textColorCalc,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.buttonTitleBold,
        )
    }
}
