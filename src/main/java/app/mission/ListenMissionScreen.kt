/*
 * Lays out a listen-mission screen as a Column: two header texts, a card area, a formatted guide
 * line and a confirm text. The card area takes weight(1f), so it absorbs whatever height the
 * header and footer texts leave. The card shows a word, its pronunciation and its meanings, with
 * previous and next buttons around a pulsing slot. A tip image and a timer badge sit on top of the
 * card. maxDurationSeconds feeds both the mm:ss badge and the guide string's format argument.
 * onHaveListened is reached only through the confirm text. The card styling comes from
 * GraphicsLayerBlock and the slot content from MissionSlotContent, each a single shared instance.
 */
package app.mission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.AppFonts.typography as Typography
import androidx.compose.ui.text.withStyle
import com.melsanix.voca.R

@Composable
fun ListenMissionScreen(
    maxDurationSeconds: Int  = 10,
    onHaveListened: () -> Unit = {}
) {
    // Recomputed on every composition from maxDurationSeconds: minutes come from integer division
    // and seconds from the remainder, so the default of 10 gives min 0 and sec 10, which formats
    // as "00:10".
    val timerText = run {
        val min = maxDurationSeconds / 60
        val sec = maxDurationSeconds % 60

        // Only a zero minute count is padded, so 75 seconds yields "1:15" and 600 yields "10:00".
        // For -5, min is 0 and sec is -5, so the result is "00:-5".
        val minutePart = if (min > 0) min.toString() else "00"
        "$minutePart:${sec.toString().padStart(2, '0')}"
    }

    Column(
        modifier = Modifier
    ) {
        Text(
            text = stringResource(R.string.continuity_play),
            style = Typography.titleBold.copy(color = ColorPalette.Tone09, fontSize = 20.sp, fontWeight = FontWeight(900)),
            modifier = Modifier.padding(start = 28.dp, top = 30.dp)
        )

        Text(
            text = stringResource(R.string.habit_mission_guide),
            style = Typography.titleBold.copy(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight(900)),
            modifier = Modifier.padding(start = 28.dp)
        )
        
        Spacer(Modifier.height(24.dp))


        /** 태그 (hear) */
        Box(
            modifier = Modifier.weight(1f).fillMaxSize()
        ) {

            // Order matters here. Padding comes first and leaves a margin around the card for the
            // shadow. The layer then draws the 20dp rounded shadow. The separate clip with the
            // same radius trims the white background to that outline, because the layer's shape
            // alone does not clip.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp)
                    .graphicsLayer(GraphicsLayerBlock)
                    .clip(RoundedCornerShape(20.dp))
                    .background(ColorPalette.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(30.dp))
                Text(
                    "listen",
                    style = Typography.titleBold.copy(color = Color.Black, fontSize = 32.sp, fontWeight = FontWeight(900))
                )

                Row(
                    Modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null, so accessibility services treat the speaker icon
                    // as decorative.
                    Icon(
                        painter = painterResource(R.drawable.item_speaker),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(14f.dp),
                        tint = Color.Black,
                    )

                    Text(
                        "[ˈlɪsn]",
                        color = Color.Black.copy(0.7f),
                        style = Typography.headlineBold
                    )
                }



                Text(
                    text = "1.듣다 . 2.듣기 3.들어 봐",
                    style = Typography.subtitle1Regular,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp)
                )



                // Each child is placed by align: the previous button at the start edge, the
                // pulsing slot in the middle and the next button at the end edge. All three are
                // vertically centred in the height left below the meanings text.
                Box(
                    modifier = Modifier
                        .fillMaxSize().padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 20.dp)

                ) {
                    // 이전
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(width = 70.dp, height = 40.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            stringResource(R.string.previous),
                            style = Typography.buttonTitleBold,
                        )
                    }

                    // MissionSlotContent is a top-level val, so the same lambda instance is passed
                    // here on every recomposition.
                    PulsingBox(
                        modifier = Modifier.align(Alignment.Center),
                        content = MissionSlotContent
                    )

                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(width = 70.dp, height = 40.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .background(Color.Black),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            stringResource(R.string.next),
                            color = Color.White,
                            style = Typography.buttonTitleBold,
                        )
                    }

                }
            }

            /** 팁 아이콘 */
            Image(
                painter = painterResource(R.drawable.guide_tap),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 24.dp)
                    .align(Alignment.BottomCenter)
                    .size(50.dp)
            )

            /** 타이머 표시 */

            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(54.dp)
                    .clip(CircleShape)
                    .background(Color.Black),
                contentAlignment = Alignment.Center
            ) {
                // Shows the mm:ss string computed in timerText from maxDurationSeconds.
                Text(
                    timerText,
                    color = ColorPalette.Tone09,
                    style = Typography.body1Bold
                )
            }

        }

        // The guide text is split at "/" so that its middle part gets the timer style
        Text(
            stringResource(R.string.listen_mission_guide, maxDurationSeconds).split("/").run {
                // The formatted resource must contain at least two "/" characters, otherwise
                // get(1) or get(2) throws IndexOutOfBoundsException. Any text after a third "/" is
                // dropped, and the slashes themselves never appear.
                buildAnnotatedString {
                    withStyle(Typography.body1Regular.copy(color = Color.Black, fontSize = 16.sp).toSpanStyle()) { append(get(0)) }
                    // This segment has the same size and colour as its neighbours; only the bold
                    // weight of body1Bold sets it apart.
                    withStyle(Typography.body1Bold.copy(color = Color.Black, fontSize = 16.sp).toSpanStyle()) { append(get(1)) }
                    withStyle(Typography.body1Regular.copy(color = Color.Black, fontSize = 16.sp).toSpanStyle()) { append(get(2)) }
                }
            },
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 14.dp)
        )


        // This is the only call to onHaveListened in this function. align(Alignment.End) pushes
        // the text to the right edge of the outer Column. Because clickable follows padding, the
        // padded margin is not part of the touch area.
        Text(
            stringResource(R.string.confirm),
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 4.dp, end = 20.dp, bottom = 20.dp)
                .clickable { onHaveListened() },
            style = Typography.caption1Medium.copy(color = Color.Black, fontSize = 16.sp)
        )
    }

}

/** The pulsing slot content: item_rotation tinted Tone09 in a 50dp Tone06 circle. */
internal val MissionSlotContent: @Composable BoxScope.() -> Unit = {
    Box(Modifier.size(50.dp).clip(CircleShape).background(ColorPalette.Tone06), contentAlignment = Alignment.Center) {
        Icon(painterResource(R.drawable.item_rotation), null, Modifier.size(34.dp), tint = ColorPalette.Tone09)
    }
}
