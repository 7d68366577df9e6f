/*
 * Draws a fixed tutorial page that previews a sample lock-screen word card inside a full-screen
 * Box, with a two-colour headline, a subtitle, the card with a round countdown badge over its top
 * edge, a next button and a page label. Everything on the card is hard-coded: the word, meaning,
 * example, counters, ring progress and timer, so the page looks the same every time. The only
 * state it changes is tutorialState, which goes up by one on each click of the next button, and
 * the caller must read that value to move to another page. It also calls trackScreen with
 * TutorialTwoAnalytics from its body.
 */
package app.lockscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.progress.circularProgressIndicator
import app.theme.AppFonts
import app.theme.ColorPalette
import app.ops.TensorUtils.trackScreen

@Composable
fun TutorialScreen(tutorialState: MutableState<Int>) {
    // This call sits directly in the composable body, so it runs again whenever TutorialScreen
    // recomposes; any guard against repeated reports would have to live inside trackScreen.
    trackScreen(tracker = TutorialTwoAnalytics)

    val typography = AppFonts.typography
    // The outer Box lets the next button and the page label be pinned to the bottom corners with
    // align, while the Column lays out from the top.
    Box (
        modifier = Modifier.fillMaxSize()
    ) {
        Column (
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The headline is one annotated string, so both phrases share the titleBold size,
            // weight and style and differ only in colour: the first is Tone09 and the second is
            // white.
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = ColorPalette.Tone09,
                            fontSize = typography.titleBold.fontSize,
                            fontWeight = typography.titleBold.fontWeight,
                            fontStyle = typography.titleBold.fontStyle
                        )
                    ) {
                        append("첫화면에서 ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = typography.titleBold.fontSize,
                            fontWeight = typography.titleBold.fontWeight,
                            fontStyle = typography.titleBold.fontStyle
                        )
                    ) {
                        append("쉽게 영어를 학습하세요.")
                    }
                },
                modifier = Modifier
                    .padding(start = 30.dp, top = 58.dp, end = 30.dp)
                ,
            )
            Text(
                text = "매일 새로운 영어 표현을 보여드릴게요!\n이 중 돈 버는 똑똑퀴즈가 출제됩니다.",
                modifier = Modifier.padding(start = 30.dp, end = 30.dp),
                color = Color.White,
                style = typography.subtitle2Regular
            )
            // This Box stacks the card Column and the countdown badge, and the badge is drawn on
            // top because it is declared later.
            Box (
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 28.dp, end = 16.dp)
            ) {
                Column (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A 64 by 32 dp box with only its top corners rounded by 32 dp makes a
                    // half-disc tab, and the Column's CenterHorizontally places it above the
                    // middle of the card.
                    Box (
                        modifier = Modifier
                            .width(64.dp)
                            .height(32.dp)
                            .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                            .background(ColorPalette.White.copy(alpha = 0.6f))
                    )
                    // The card uses the same 60% translucent white as the tab, so the two read as
                    // one shape.
                    Column (
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(ColorPalette.White.copy(alpha = 0.6f))
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The three number chips keep their natural width and the counter Text
                        // gets weight 1f, so the counter fills the rest of the row and its End
                        // alignment puts "1/30" at the right edge.
                        Row (
                            modifier = Modifier.padding(start = 20.dp, top = 14.dp, end = 20.dp).fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            SelectableNumber(selected = true, number = "")
                            Spacer(modifier = Modifier.width(5.dp))
                            SelectableNumber(selected = false, number = "2")
                            Spacer(modifier = Modifier.width(5.dp))
                            SelectableNumber(selected = false, number = "3")
                            Text(
                                text = "오늘 단어 1/30",
                                modifier = Modifier.weight(1f),
                                color = ColorPalette.Black.copy(alpha = 0.7f),
                                textAlign = TextAlign.End,
                                style = typography.caption1Regular
                            )
                        }
                        // The separate fontSize of 32.sp overrides the size from titleBold for
                        // this word only.
                        Text(
                            text = "Zebra",
                            modifier = Modifier.padding(top = 6.dp),
                            color = ColorPalette.Black,
                            fontSize = 32.sp,
                            style = typography.titleBold
                        )
                        Text(
                            text = "얼룩말",
                            modifier = Modifier.padding(start = 20.dp, top = 6.dp, end = 20.dp).fillMaxWidth(),
                            color = ColorPalette.Black,
                            textAlign = TextAlign.Start,
                            style = typography.subtitle2Bold
                        )
                        Text(
                            text = "I saw a herd of zebras on my safari trip.\n" +
                                    "나는 사파리 여행에서 얼룩말 무리를 보았다.",
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp).fillMaxWidth(),
                            color = ColorPalette.Black.copy(alpha = 0.7f),
                            style = typography.caption1Regular
                        )
                    }
                }
                // With TopCenter and 6 dp of top padding, the 52 dp ring spans 6 to 58 dp from the
                // top. The tab is 32 dp high, so the ring reaches 26 dp into the card.
                Box (
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Progress is fixed at 0.75f, so the ring always shows three quarters full, no
                    // matter what the "03:10" text says.
                    circularProgressIndicator(progress = 0.75f, strokeWidth = 5.dp, color = ColorPalette.Tone09, modifier = Modifier.size(52.dp).align(Alignment.TopCenter))
                    // The parent Box's contentAlignment of Center puts this two-line label in the
                    // middle of the ring.
                    Column {
                        // With includeFontPadding = false, Android drops the extra font padding
                        // above and below the text, which helps the two small lines fit inside the
                        // 52 dp ring.
                        Text(
                            text = "퀴즈까지",
                            color = ColorPalette.Black,
                            fontSize = 9.sp,
                            style = typography.caption1Regular.copy(
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                        Text(
                            text = "03:10",
                            color = ColorPalette.Black,
                            style = typography.caption1Bold.copy(
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                    }
                }
            }
        }
        // remember keyed on tutorialState keeps the same click lambda across recompositions and
        // builds a new one only when a different state object is passed in. Each click adds one
        // with no upper bound here, so the caller decides what values past the last page mean.
        NextButton(
            modifier = Modifier.padding(end = 16.dp, bottom = 55.dp).align(Alignment.BottomEnd),
            onClick = remember(tutorialState) { { tutorialState.value += 1 } }
        )
        // The "1/4" page label is a fixed string and does not come from tutorialState.
        Box (
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 30.dp)
        ) {
            Text(
                text = "1/4",
                color = ColorPalette.White,
                style = typography.body2Medium
            )
        }
    }
}
