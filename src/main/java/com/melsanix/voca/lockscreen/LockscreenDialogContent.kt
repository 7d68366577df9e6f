/*
 * Draws a fixed-size black card that shows a greeting line built from prefix and the current name.
 * Below it come the word's content, meaning and sources in a scrolling area, with two clickable
 * labels along the bottom. Values are read from State objects during composition, so any change to
 * nameState or wordState recomposes the text. Both labels hand onCancel to MenuActionLambda, one
 * with code 11 and one with code 12.
 */
package com.melsanix.voca.lockscreen

import app.home.MenuActionLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import seltalor.Famous
import modifiers.ComposedModifierFactory
import app.theme.AppFonts
import app.theme.ColorPalette
import util.nonScaledSp

@Composable
fun LockscreenDialogContent(
    prefix: String,
    nameState: State<String>,
    wordState: State<Famous>,
    onCancel: (Any) -> Unit,
) {
    val typography = AppFonts.typography
    // The clip comes before the background, so the black fill follows the uneven corners, where
    // the top end is 130dp and the others are 20dp.
    Box(
        modifier = Modifier
            .size(width = 320.dp, height = 420.dp)
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 130.dp, bottomEnd = 20.dp, bottomStart = 20.dp))
            .background(Color.Black),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The prefix and the name go on separate lines because of the newline in the string.
            Text(
                text = "$prefix\n${nameState.value}님을 위한",
                modifier = Modifier.padding(start = 32.dp, top = 30.dp),
                color = Color.White,
                fontSize = 16.nonScaledSp,
                style = typography.subtitle1Medium,
            )
            Text(
                text = "똑보의 응원",
                modifier = Modifier.padding(start = 32.dp, end = 20.dp),
                color = Color.White,
                fontSize = 16.nonScaledSp,
                style = typography.subtitle1Bold,
            )
            // The padding sits inside verticalScroll, so the 42dp bottom gap scrolls with the
            // text. This lets the last line be scrolled up above the button row that overlays the
            // bottom of the card. Scrolling starts once the word text is taller than the space
            // left in the 420dp box.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(start = 32.dp, end = 30.dp, bottom = 42.dp),
            ) {
                Text(
                    text = wordState.value.content,
                    modifier = Modifier.padding(top = 22.dp),
                    color = ColorPalette.Tone09,
                    style = typography.titleBold,
                )
                Text(
                    text = wordState.value.meaning,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    color = Color.White,
                    style = typography.subtitle1Regular,
                )
                // The sources line is right-aligned under the meaning, and its 20dp bottom padding
                // adds to the scroll area's own gap.
                Text(
                    text = wordState.value.sources,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, bottom = 20.dp),
                    color = Color.White,
                    textAlign = TextAlign.End,
                    style = typography.subtitle1Regular,
                )
            }
        }
        // Box stacks this row over the column at the bottom edge. Its black background hides any
        // scrolled text that passes underneath it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .align(Alignment.BottomCenter)
                .composed(factory = ComposedModifierFactory(8)),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = "취소",
                modifier = Modifier
                    .padding(start = 32.dp, bottom = 22.dp)
                    .clickable(onClick = remember(onCancel) { MenuActionLambda(11, onCancel) }),
                color = Color.White,
                style = typography.subtitle1Regular,
            )
            Text(
                text = "앱 종료하기",
                modifier = Modifier
                    .padding(end = 20.dp, bottom = 22.dp)
                    .clickable(onClick = remember(onCancel) { MenuActionLambda(12, onCancel) }),
                color = Color.White,
                style = typography.subtitle1Regular,
            )
        }
    }
}
