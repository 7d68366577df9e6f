/*
 * Draws a 320dp reward card and reports taps as integer codes through onAction, leaving their
 * meaning to the caller. A button aligned to the top end sends 18, the point amount sends 0 and
 * the confirm row sends 1. The upper black section stacks two headings, a completion animation,
 * the amount and the confirm row. A translucent footer below repeats the message with the count
 * inlined.
 */
package app.adbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.adbanner.CloseButton as ActionButton
import app.mission.dialog.MissionCompleteAnimation
import app.mission.dialog.PointAmountText
import com.melsanix.voca.R
import app.theme.AppFonts
import app.theme.ColorPalette

@Composable
fun RewardSuccessContent(
    onAction: (Int) -> Unit,
    count: Int?
) {
    // Text styles come from the app typography; white is reused for text, icon tint and, at 10%
    // alpha, the footer background.
    val theme = AppFonts.typography
    val textColor = Color.White

    // Box stacks its children in order, so the card column is drawn over the button; the card's
    // 130dp top-end corner radius cuts that corner away, leaving the TopEnd-aligned button
    // uncovered.
    Box(
        modifier = Modifier.width(320.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Tapping this button reports code 18.
        ActionButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = { onAction(18) }
        )
        // Card body is clipped to the asymmetric rounded shape before the black background is
        // applied, so the background follows those corners.
        Column(
            modifier = Modifier
                .width(320.dp)
                .clip(RoundedCornerShape(20.dp, 130.dp, 20.dp, 20.dp))
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Inner Box spans the card width; its single column gives the header 20dp padding on
            // every side.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp, horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "공유 성공!",
                        style = theme.subtitle1Bold,
                        color = textColor
                    )
                    Text(
                        text = "캐시를 머니백에 넣어드렸어요!",
                        style = theme.navigationTitleBold,
                        color = ColorPalette.Tone09,
                    )
                    // Passed enabled = true unconditionally; this content has no state that turns
                    // it off.
                    MissionCompleteAnimation(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        enabled = true
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The centered amount shows count, which may be null; tapping it reports code
                    // 0.
                    PointAmountText(
                        amount = count,
                        modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally).composed {
                            clickable {
                                onAction(0)
                            }
                        }
                    )
                    // The whole row is one tap target reporting code 1; its 24dp height matches
                    // the chevron icon size.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .height(24.dp)
                            .composed {
                                clickable {
                                    onAction(1)
                                }
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = stringResource(R.string.mission_reward_complete_ok_message),
                            style = theme.buttonTitleBold,
                            color = textColor
                        )
                        // contentDescription is passed as null, so accessibility services treat
                        // the chevron as decorative.
                        Icon(
                            painter = painterResource(R.drawable.item_chevron_right),
                            null,
                            modifier = Modifier.size(24.dp),
                            tint = textColor,
                        )
                    }
                }
            }
            // Footer: white at 10% alpha over the card's black background gives a dim gray band,
            // with 16dp top padding and 20dp on the other sides; its text is centered.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(textColor.copy(alpha = 0.1f))
                    .padding(
                        top = 16.dp,
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 20.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // First of three centered caption lines; only the middle one, built from count, is
                // underlined.
                Text(
                    text = "친구에게 별자리 운세 공유하기 성공!",
                    style = theme.caption1Regular,
                    color = textColor,
                    textAlign = TextAlign.Center
                )
                // A null count is left out of the text.
                Text(
                    text = "${count ?: ""}캐시를 머니백에 넣어드렸어요.",
                    style = theme.caption1Regular,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline

                )
                // The closing line uses the same centered caption style without underline; all
                // three lines share textColor.
                Text(
                    text = "머니백을 터치하여 캐시 수확을 완료하세요.",
                    style = theme.caption1Regular,
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
