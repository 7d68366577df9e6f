/*
 * Draws the fortune page and the pieces of its bottom sheet as composables that keep no state of
 * their own: navigation arrives as callbacks, and data arrives as parameters or view model flows.
 * FortuneStarContent collects the view model's loading, horoscope and cash flows, so it recomposes
 * whenever they emit, and it builds the card title from fortuneCards. HoroscopeBottomBar and
 * BirthMessageContent only render what they are given and forward taps.
 */
package app.fortune

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.horoscope.HoroscopeInfo
import app.horoscope.HoroscopeShareInfo
import app.login.ui.ActionButton
import app.mission.dialog.ButtonClickOkA
import app.theme.AppFonts
import coil.compose.AsyncImage
import com.melsanix.voca.R
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel

/** The fortune page's composables: the card page, the sheet's bottom bar and the birth message. */
object FortuneStarComposables {

    /**
     * Today's fortune card [selectedIdx] of [dailyMax] (of the horoscope [vm] loaded), with the
     * cash of today's fortune and of a share, buttons to step to the [onPrev] and [onNext] card and
     * to enter the birth date again ([onBirthChange]); a spinner while [vm] loads.
     * [dialogButton] is the ad dialog's button state the callers hand on; the card does not use it.
     */
    @Composable
    fun FortuneStarContent(
        vm: FortuneStarViewModel?,
        dailyMax: Int?,
        fortune: HoroscopeShareInfo?,
        selectedIdx: Int?,
        dialogButton: ButtonClickOkA?,
        onBirthChange: () -> Unit,
        onPrev: () -> Unit,
        onNext: () -> Unit
    ) {
        // A null vm and a null or false loading value both count as not loading, so no spinner
        // shows before a view model exists.
        val loading = vm?.isLoading?.collectAsState()?.value == true
        // The horoscope value is cast to HoroscopeInfo, so a value of any other type would throw
        // here.
        val horoscope = vm?.horoscope?.collectAsState()?.value as HoroscopeInfo?
        val cash = vm?.cash?.collectAsState()?.value ?: 0
        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
            Column(
                modifier = Modifier.fillMaxSize().padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "매일 돈주는 영어 운세", color = Color.Black, style = AppFonts.typography.titleBold)
                Spacer(modifier = Modifier.height(16.dp))
                // A null or empty thumbnail falls back to the bundled card drawable. Otherwise
                // Coil loads the thumbnail asynchronously and clips it to 20dp corners.
                if (fortune?.thumbnail.isNullOrEmpty()) {
                    Image(
                        painter = painterResource(id = R.drawable.fortune_card),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    AsyncImage(
                        model = fortune?.thumbnail,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp))
                    )
                }
                // While no horoscope is loaded, the card title and the cash line are left out
                // entirely.
                horoscope?.let { info ->
                    Spacer(modifier = Modifier.height(12.dp))
                    // A null index reads card 0, and an index past the five cards shows an empty
                    // title; for example, index 7 falls to the getOrElse default.
                    Text(text = fortuneCards(info).getOrElse(selectedIdx ?: 0) { "" }, color = Color.Black, style = AppFonts.typography.subtitle1Bold)
                    Text(
                        text = "운세 확인 ${cash}캐시 · 친구에게 공유하면 ${fortune?.reward?.once ?: 0}캐시",
                        color = Color.Gray,
                        style = AppFonts.typography.caption1Medium
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The counter is one-based: index 0 with a max of 3 reads 1 / 3, and a null max is
                // shown as 1.
                Text(
                    text = "${(selectedIdx ?: 0) + 1} / ${dailyMax ?: 1}",
                    color = Color.Black,
                    style = AppFonts.typography.body2Medium
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Previous is enabled from the second card on, so at index 0 it is disabled.
                    ActionButton(
                        modifier = Modifier.weight(1f),
                        enabled = (selectedIdx ?: 0) > 0,
                        backgroundColor = Color.Black,
                        title = "이전",
                        textColor = Color.White,
                        onClick = onPrev
                    )
                    // Next is enabled while the index is below max minus one. With a max of 3,
                    // indexes 0 and 1 enable it and index 2 does not. A null max counts as 1, so
                    // Next stays disabled.
                    ActionButton(
                        modifier = Modifier.weight(1f),
                        enabled = (selectedIdx ?: 0) < (dailyMax ?: 1) - 1,
                        backgroundColor = Color.Black,
                        title = "다음",
                        textColor = Color.White,
                        onClick = onNext
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "생일 정보 다시 입력하기",
                    color = Color.Gray,
                    style = AppFonts.typography.caption1Medium,
                    modifier = Modifier.padding(8.dp).clickable(onClick = onBirthChange)
                )
            }
            // It is drawn after the Column inside the Box, so the spinner sits centered on top of
            // the page content.
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    /**
     * Today's fortune [info] as its five cards: the sign and the fortune by their numbers, then
     * success, money and love out of five stars.
     */
    fun fortuneCards(info: HoroscopeInfo): List<String> {
        // Clamps each rating to 0..5 and pads it with empty stars to five symbols. A rating of 3
        // gives three filled and two empty stars, 8 is treated as 5, and null or a negative value
        // is treated as 0.
        val stars = { n: Int? -> (n ?: 0).coerceIn(0, 5).let { "★".repeat(it) + "☆".repeat(5 - it) } }
        // The list order fixes the card indexes that FortuneStarContent uses: 0 is the sign, 1 is
        // the fortune, and 2 to 4 are the three ratings.
        return listOf(
            "별자리 No.${info.constellationId}", "오늘의 운세 No.${info.fortuneId}",
            "성공운 ${stars(info.success)}", "금전운 ${stars(info.money)}", "애정운 ${stars(info.love)}",
        )
    }

    /**
     * The sheet's bottom bar: the fortune button ([onFirst]) and the share button ([onSecond]) that
     * shows [count] of [total] shares. [data] and [index] are the shown fortune and card.
     */
    @Composable
    fun HoroscopeBottomBar(
        modifier: Modifier,
        data: HoroscopeShareInfo?,
        count: Int?,
        total: Int?,
        index: Int,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.fortune_star),
                contentDescription = null,
                modifier = Modifier.size(56.dp).clickable(onClick = onFirst)
            )
            // The share total falls back from total to the fortune's max and then to 0, and a null
            // count shows 0. For example, count 1, total null and max 3 show 1/3 after the share
            // label.
            ActionButton(
                modifier = Modifier.weight(1f),
                backgroundColor = Color.Black,
                title = stringResource(R.string.share) + " ${count ?: 0}/${total ?: data?.max ?: 0}",
                textColor = Color.White,
                onClick = onSecond
            )
        }
    }

    /** The message shown over the sheet once a birth date was entered: [birthInput] as it stands. */
    @Composable
    fun BirthMessageContent(birthInput: MutableState<String>) {
        // Shows the text exactly as it is held in birthInput, so it updates whenever that state
        // changes.
        Text(
            text = birthInput.value,
            color = Color.Black,
            style = AppFonts.typography.body1Regular,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(20.dp)
        )
    }
}
