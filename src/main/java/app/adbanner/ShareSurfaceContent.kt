/*
 * Draws a fixed-width card that asks the user to share, with a decorative image behind text, a
 * coin illustration and a share button. The only input is onShare, which the footer button calls
 * on click. No state is held here, so the caller decides what sharing does and when the card is
 * shown. The card is a clipped black Box whose later children paint over earlier ones.
 */
package app.adbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melsanix.voca.R
import app.login.ui.ActionButton
import app.theme.AppFonts

@Composable
internal fun ShareSurfaceContent(
    onShare: () -> Unit,
) {
    // The transparent color keeps the Surface from painting a fill behind the card's cut-away
    // rounded corners.
    Surface(color = Color.Transparent) {
        // Image card
        Box(
            modifier = Modifier
                .width(320.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 130.dp,
                        bottomEnd = 20.dp,
                        bottomStart = 20.dp,
                    )
                )
                .background(Color.Black)
        ) {
            // This image is drawn first inside the Box, so the Column below paints over it;
            // centered and full-width, it acts as the card's backdrop.
            Image(
                painter = painterResource(R.drawable.fortune_star_gradient),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 20dp horizontal padding matches the footer's start and end padding,
                    // which keeps the edges of the text and the button aligned.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        val typography = AppFonts.typography
                        val textColor = Color.White
                        // Putting two Texts in a Row lets the headline phrase and its trailing
                        // particle use different styles on one line; Top alignment lines up their
                        // tops, not their baselines.
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Text("잠깐! 돈주는 영어 운세", color = textColor, style = typography.headlineBold)
                            Text("를", color = textColor, style = typography.body1Regular)
                        }
                        Text("공유하고 추가 캐시를 받으시겠어요?", color = textColor, style = typography.body1Regular)

                        // Centered horizontally in this Column, unlike the start-aligned text
                        // above; the 20dp top and 24dp bottom padding separate it from the text
                        // and the footer.
                        Image(
                            painter = painterResource(id = R.drawable.fortune_card_coin),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 20.dp, bottom = 24.dp)
                                .size(160.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }

                // Share button footer
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFF1A1A1A))
                        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The click lambda only forwards to onShare; this composable records no
                    // analytics and changes no state itself.
                    ActionButton(
                        modifier = Modifier,
                        title = "운세 보고 친구에게 공유하기",
                        onClick = { onShare() },
                        backgroundColor = Color.White.copy(alpha = 0.15f),
                        textColor = Color.White,
                    )
                }
            }
        }
    }
}
