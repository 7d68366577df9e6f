/*
 * Draws the first intro tutorial page as one composable on a white full-screen Box: a logo at top
 * right, a centred two-line heading between two prize images, greeting and body text near the
 * bottom left, and a rounded next button at the bottom right. The caller owns the only state,
 * tutorialState. Tapping the button adds one to it, and what happens next is up to whoever reads
 * that value.
 */
package app.lockscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ops.TensorUtils.trackScreen
import app.theme.ColorPalette.Tone09
import app.theme.AppFonts.typography as Typography
import com.melsanix.voca.R

@Composable
fun TutorialScreenContent(tutorialState: MutableState<Int>) {
    // TutorialOneAnalytics is itself a (FirebaseAnalytics) -> Unit that logs intro_tutorial_1, so
    // it can be passed directly as the tracker.
    trackScreen(tracker = TutorialOneAnalytics)
    // Each child of this Box is placed independently by its own align call, so the blocks below
    // can overlap.
    Box(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .fillMaxHeight()
    ) {
        // Only the height is fixed, so the width follows the drawable's aspect ratio; TopEnd pins
        // the logo to the right edge, 108dp down.
        Image(
            painterResource(id = R.drawable.splash_logo), null, modifier = Modifier
                .padding(top = 108.dp)
                .height(127.dp)
                .align(Alignment.TopEnd)
        )
        // This Box has no align, so it sits at the top start. Its 220dp width includes the 100dp
        // images at each end, and they overlap the centred heading.
        Box(
            Modifier
                .width(220.dp)
                .padding(top = 90.dp),
            contentAlignment = Alignment.Center
        ) {

            // Left decoration is the prize image mirrored horizontally.
            Image(
                painterResource(id = R.drawable.item_tutorial_prize), null, modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(100.dp)
                    .scale(scaleX = -1f, scaleY = 1f)
                    .padding(top = 10.dp)
            )
            // trimMargin removes the second line's leading indent and the bar before it, so both
            // heading lines centre evenly.
            Text(
                """구글플레이가 주목하는
                |10월의 신규 출시 앱""".trimMargin(),
                color = colorResource(id = R.color.tutorial_prize),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
            // This uses the same drawable as the left image but without the negative scaleX, so
            // the pair mirror each other.
            Image(
                painterResource(id = R.drawable.item_tutorial_prize), null, modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(100.dp)
                    .padding(top = 10.dp)
            )

        }
        // The 165dp bottom padding keeps this text block above the button row, which is only 55dp
        // from the bottom.
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .padding(start = 32.dp, bottom = 165.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text("똑똑!", color = Tone09, fontSize = 20.sp, style = Typography.navigationTitleBold)
            Text("May I open\nthe Voca door?", color = Color.Black, fontSize = 20.sp, style = Typography.navigationTitleBold)
            // This gap separates the two-line greeting from the body text.
            Spacer(modifier = Modifier.height(55.dp))
            Text(
                "동기부여 없이 혼자 공부하는 건\n좀처럼 쉬운 일이 아니죠.\n그래서 단어상자가 세상에 나온거예요!\n\n단어상자에서는 공부하는만큼 ‘캐시'가 쌓여요!",
                color = Color.Black,
                style = Typography.body2Regular
            )
            Text("돈버는 영어 공부 퀴즈앱\n단어상자,", color = Color.Black, style = Typography.body1Medium)
            Text("시작해볼까요?", color = Tone09, style = Typography.body1Medium)
        }
        // The row fills the width minus its padding, so CenterEnd leaves the button 16dp from the
        // right edge.
        Box(
            Modifier
                .padding(start = 32.dp, end = 16.dp, bottom = 55.dp)
                .fillMaxWidth()
                .align(Alignment.BottomStart)
        ) {
            // clip comes before background and clickable, so both the fill and the touch area are
            // rounded. Each tap adds exactly one, and nothing here caps the value.
            Box(
                Modifier
                    .align(Alignment.CenterEnd)
                    .width(80.dp)
                    .height(40.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(Tone09)
                    .clickable { tutorialState.value += 1 },
                contentAlignment = Alignment.Center
            ) {
                Text("다음", color = Color.White, style = Typography.caption1Bold)
            }
        }
    }
}
