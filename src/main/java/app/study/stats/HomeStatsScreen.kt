/*
 * Draws a scrolling study-statistics screen: a header with profile image, name and last-update
 * time, a calendar card, then two rounded cards with today's rank, word count and per-word
 * average, and overall accuracy with solved, right and wrong quiz counts. Data arrives from an
 * activity-scoped HomeViewModel, a StudyChartViewModel and two data store flows, all collected as
 * Compose state so each emission recomposes the affected texts. The calendar card reports a range
 * through a callback that sets result, a LaunchedEffect keyed on result asks StudyChartViewModel
 * for counts, and the reply comes back through missionCalendar into the same card. Statistics are
 * requested once on entry only if none are held yet, and each sentence swaps to placeholder
 * wording when its field is null.
 */
package app.study.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.inapp.home.studychart.StudyChartViewModel
import com.melsanix.voca.ui.TooltipIconBox
import app.login.ui.ProfileImage
import app.login.ui.TopBarWithBack
import util.CashFormatter
import app.theme.AppFonts.typography as AppTypography
import app.theme.ColorPalette
import app.prefs.userInfoDataStore
import app.prefs.UserRepository
import app.reminder.ReminderHelper.currentActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Takes the NavController only to pop back from the top bar; closeBottomSheet decides whether that
 * bar is drawn at all.
 */
@Composable
fun HomeStatsScreen(
    navController: NavController,
    closeBottomSheet: Boolean? = false
) {
    // Kept across recompositions so the scroll offset survives every state update below.
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Scoped to the activity with a fixed key, so any caller that uses the same owner and key gets
    // this same instance and the statistics it already holds, instead of a fresh one per screen.
    val homeViewModel = viewModel<HomeViewModel>(
        viewModelStoreOwner = currentActivity(),
        key = "HomeViewModel"
    )
    // Comes from the current ViewModelStoreOwner, unlike homeViewModel, so its calendar data
    // belongs to this destination rather than to the activity.
    val viewModel = hiltViewModel<StudyChartViewModel>()
    // Built from the context's user-info data store; its nickname and profile image flows are only
    // read here, never written.
    val user = UserRepository(context.userInfoDataStore)
    // The initial value is an empty string, so the name fallback further down is used only if the
    // flow itself emits null, not before the first emission.
    val missionFinish by user.nicknameFlow.collectAsStateWithLifecycle(initialValue = "")
    // Carries the profile image that wins over the stored one when present.
    val userInfo by homeViewModel.homeState.collectAsStateWithLifecycle()
    val loginVisibleInfo by user.profileImgFlow.collectAsStateWithLifecycle(initialValue = "")
    // Holds the statistics object read by every card below; null means nothing has loaded, and
    // each field inside may also be null on its own.
    val statistics by homeViewModel.adState.collectAsStateWithLifecycle()
    // Drives the tooltip: true shows it, and the tooltip's own click and dismiss callbacks are the
    // only places that change it.
    var sendAlert by remember { mutableStateOf(false) }
    // Holds the last range the card asks for as a pair of first and last day. The card asks for
    // its month on entering, then on each month arrow.
    var result by remember { mutableStateOf<Pair<String, String?>?>(null) }
    // Filled by getWordCnt and passed straight into the calendar card as its data.
    val missionCalendar by viewModel.missionCalendar.collectAsStateWithLifecycle()

    // Restarts each time result changes; Pair compares by value, so a callback with the same first
    // and last day as before does not start a new request. The null check skips the first run,
    // before the card has reported any range.
    LaunchedEffect(result) {
        if (result != null) {
            viewModel.getWordCnt(result?.first.orEmpty(), result?.second)
        }
    }

    // Keyed on Unit, so it runs once each time this screen enters composition. Because
    // homeViewModel outlives the screen, coming back after a load finds statistics non-null and
    // skips the call.
    LaunchedEffect(Unit) {
        if (statistics == null) {
            homeViewModel.callNotiApi(null)
        }
    }

    // White full-screen background behind everything, including the area below short content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column {
            // Compared with false explicitly because the parameter is nullable: the bar appears
            // only for false, and both true and null hide it.
            if (closeBottomSheet == false) {
                TopBarWithBack(title = "학습통계") {
                    navController.popBackStack()
                }
            }
            // Only the content under the top bar scrolls, so the bar stays fixed at the top.
            Box(modifier = Modifier.verticalScroll(scrollState)) {
                Column {
                    // Fixed gap above the header row.
                    Spacer(modifier = Modifier.height(20.dp))
                    // Header row: image, name taking the remaining width, then the update time
                    // pinned to the end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 29.dp, end = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Uses the home state's profile image when the state and that field are
                        // non-null, otherwise the one stored in the data store.
                        ProfileImage(
                            modifier = Modifier.size(40.dp),
                            profileImg = userInfo?.profile_img ?: loginVisibleInfo
                        )
                        // Gap between the image and the name.
                        Spacer(modifier = Modifier.width(10.dp))
                        // Weight 1 lets the name take all width the time text does not need,
                        // pushing the time to the right edge.
                        Text(
                            text = missionFinish ?: "샘플앱",
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            style = AppTypography.titleBold
                        )
                        // Output pattern for the header: two-digit month and day, then hour and
                        // minute with Korean unit suffixes.
                        val hourFormat = SimpleDateFormat("MM.dd HH시mm분", Locale.KOREAN)
                        // Must match the server's timestamp layout exactly, since parse reads the
                        // raw last_update_dt string with it.
                        val apiFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN)
                        // Null when statistics, the nested object or the timestamp is missing;
                        // parse runs only on a present string.
                        val lastUpdateDt =
                            statistics?.statistics?.last_update_dt?.let { apiFormatter.parse(it) }
                        // With no timestamp this falls back to an empty string, so the row keeps
                        // its layout and simply shows no time.
                        Text(
                            text = lastUpdateDt?.let { hourFormat.format(it) + " 업데이트" }.orEmpty(),
                            color = ColorPalette.Black,
                            style = AppTypography.caption1Regular
                        )
                    }
                    // Gap between the header and the calendar card.
                    Spacer(modifier = Modifier.height(17.dp))
                    // Missing statistics count as 0 here, so the card always gets a number.
                    val totalWordCnt = statistics?.statistics?.today_study_word_cnt ?: 0
                    // The card's callback hands back a first day and an optional last day; storing
                    // them in result is what triggers the fetch in the LaunchedEffect above.
                    StudyStatsCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .align(Alignment.CenterHorizontally),
                        totalWordCnt = totalWordCnt,
                        data = missionCalendar,
                        onClickIcon = { word, id ->
                            result = word to id
                        }
                    )
                    // Gap between the calendar card and the first statistics card.
                    Spacer(modifier = Modifier.height(30.dp))
                    // First statistics card: rank sentence with tooltip, then the word count row
                    // and the average row.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(ColorPalette.Tone08)
                    ) {
                        // Rank row: emoji, a three-span sentence, then the tooltip icon.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // No ranking to show while the top percentage is missing or zero
                            val isRankEmpty = statistics?.statistics?.today_study_top_percent == 0.0 ||
                                statistics?.statistics?.today_study_top_percent == null
                            // Large emoji marking the rank row.
                            Text(text = "👏🏻", fontSize = 32.sp)
                            // Gap between the emoji and the sentence.
                            Spacer(modifier = Modifier.width(10.dp))
                            // All three spans test isRankEmpty, so the sentence is either the full
                            // placeholder or the full ranking, never a mix.
                            Text(
                                text = buildAnnotatedString {
                                    // Lead-in span in the regular subtitle style; both versions
                                    // end in a line break so the value sits on its own line.
                                    withStyle(
                                        SpanStyle(
                                            color = Color.Black,
                                            fontSize = AppTypography.subtitle1Regular.fontSize,
                                            fontWeight = AppTypography.subtitle1Regular.fontWeight,
                                            fontStyle = AppTypography.subtitle1Regular.fontStyle
                                        )
                                    ) {
                                        // Placeholder lead-in when there is no rank, otherwise the
                                        // lead-in for today's amount.
                                        append(if (isRankEmpty) "실시간 학습통계를\n" else "오늘 공부량은\n")
                                    }
                                    // Highlight span in the bold title style and Tone09 color,
                                    // holding only the percentage.
                                    withStyle(
                                        SpanStyle(
                                            color = ColorPalette.Tone09,
                                            fontSize = AppTypography.titleBold.fontSize,
                                            fontWeight = AppTypography.titleBold.fontWeight,
                                            fontStyle = AppTypography.titleBold.fontStyle
                                        )
                                    ) {
                                        // The Double is interpolated as it stands, so 12.5 prints
                                        // as "상위 12.5%" and 3.0 prints as "상위 3.0%"; in the
                                        // placeholder case this span is empty.
                                        append(
                                            if (isRankEmpty) "" else "상위 ${statistics?.statistics?.today_study_top_percent}%"
                                        )
                                    }
                                    // Closing span back in the regular style.
                                    withStyle(
                                        SpanStyle(
                                            color = Color.Black,
                                            fontSize = AppTypography.subtitle1Regular.fontSize,
                                            fontWeight = AppTypography.subtitle1Regular.fontWeight,
                                            fontStyle = AppTypography.subtitle1Regular.fontStyle
                                        )
                                    ) {
                                        // Ends the placeholder with its own closing phrase,
                                        // otherwise a short ending after the percentage.
                                        append(if (isRankEmpty) "알려드릴게요." else "에요!")
                                    }
                                },
                                modifier = Modifier.weight(1f)
                            )
                            // Needed to turn dp into pixels, since Offset takes pixels.
                            val density = LocalDensity.current
                            // The offset moves the tooltip 16 dp left and 6 dp down; at a density
                            // of 2 that is Offset(-32f, 12f). Clicking sets sendAlert to true and
                            // dismissing sets it back to false.
                            TooltipIconBox(
                                modifier = Modifier.padding(top = 4.dp),
                                showingTip = sendAlert,
                                offset = Offset(
                                    -with(density) { 16.dp.toPx() },
                                    with(density) { 6.dp.toPx() }
                                ),
                                onTooltipClick = { sendAlert = true },
                                onDismiss = { sendAlert = false }
                            ) {
                                // Body shown inside the tooltip while sendAlert is true.
                                StatsTooltipContent()
                            }
                        }
                        // White rounded inner row for today's word count, inset 20 dp inside the
                        // gray card.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color.White),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Left inset before the emoji inside the white row.
                            Spacer(modifier = Modifier.width(16.dp))
                            // Vertical padding on the emoji gives the white row its height.
                            Text(
                                text = "✏️",
                                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                                fontSize = 24.sp
                            )
                            // Gap between the emoji and the sentence.
                            Spacer(modifier = Modifier.width(8.dp))
                            // Three spans: regular text, bold count, regular tail; only the middle
                            // one uses the bold body style.
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(
                                        SpanStyle(
                                            color = ColorPalette.Black,
                                            fontSize = AppTypography.body1Regular.fontSize,
                                            fontWeight = AppTypography.body1Regular.fontWeight
                                        )
                                    ) {
                                        // A count of 0, or no count, selects the placeholder
                                        // sentence. The two spans below repeat the same test so
                                        // that all three parts agree.
                                        append(
                                            if ((statistics?.statistics?.today_study_word_cnt ?: 0) == 0) {
                                                "오늘 공부한 표현 개수를 보여줄게요."
                                            } else {
                                                "오늘 "
                                            }
                                        )
                                    }
                                    // Bold span carrying the number and its counter suffix.
                                    withStyle(
                                        SpanStyle(
                                            color = Color.Black,
                                            fontSize = AppTypography.body1Bold.fontSize,
                                            fontWeight = AppTypography.body1Bold.fontWeight
                                        )
                                    ) {
                                        // A count of 15 gives "15개", so the whole line reads "오늘
                                        // 15개의 영어 표현을 공부했어요."; a count of 0 or null leaves this
                                        // span empty.
                                        append(
                                            if ((statistics?.statistics?.today_study_word_cnt ?: 0) == 0) {
                                                ""
                                            } else {
                                                "${statistics?.statistics?.today_study_word_cnt}개"
                                            }
                                        )
                                    }
                                    // Closing span in the regular style.
                                    withStyle(
                                        SpanStyle(
                                            color = ColorPalette.Black,
                                            fontSize = AppTypography.body1Regular.fontSize,
                                            fontWeight = AppTypography.body1Regular.fontWeight
                                        )
                                    ) {
                                        // Tail appended only next to a real count; with no count
                                        // the first span already holds the whole placeholder
                                        // sentence.
                                        append(
                                            if ((statistics?.statistics?.today_study_word_cnt ?: 0) == 0) {
                                                ""
                                            } else {
                                                "의 영어 표현을 공부했어요."
                                            }
                                        )
                                    }
                                }
                            )
                        }
                        // Same white row layout as the word count row, for the per-word average.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color.White),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Left inset before the emoji inside the white row.
                            Spacer(modifier = Modifier.width(16.dp))
                            // Same pencil emoji and padding as the row above.
                            Text(
                                text = "✏️",
                                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                                fontSize = 24.sp
                            )
                            // Gap between the emoji and the sentence.
                            Spacer(modifier = Modifier.width(8.dp))
                            // Unlike the count row, this sentence tests only for null, so an
                            // average of 0 is still shown as a value.
                            Text(
                                text = buildAnnotatedString {
                                    // Regular lead-in span; without an average it carries the
                                    // whole placeholder sentence.
                                    withStyle(
                                        SpanStyle(
                                            color = ColorPalette.Black,
                                            fontSize = AppTypography.body1Regular.fontSize,
                                            fontWeight = AppTypography.body1Regular.fontWeight
                                        )
                                    ) {
                                        // Null selects the placeholder sentence; any value, zero
                                        // included, selects the short lead-in.
                                        append(
                                            if (statistics?.statistics?.study_word_average != null) {
                                                "표현 당 "
                                            } else {
                                                "표현 당 공부횟수를 알려줄게요."
                                            }
                                        )
                                    }
                                    // Bold span that holds the average and its unit.
                                    withStyle(
                                        SpanStyle(
                                            color = Color.Black,
                                            fontSize = AppTypography.body1Bold.fontSize,
                                            fontWeight = AppTypography.body1Bold.fontWeight
                                        )
                                    ) {
                                        // The average is interpolated as it stands, so 2.5 prints
                                        // as "평균 2.5회"; without an average the span is empty.
                                        append(
                                            if (statistics?.statistics?.study_word_average != null) {
                                                "평균 ${statistics?.statistics?.study_word_average}회"
                                            } else {
                                                ""
                                            }
                                        )
                                    }
                                    // Closing span in the regular style.
                                    withStyle(
                                        SpanStyle(
                                            color = ColorPalette.Black,
                                            fontSize = AppTypography.body1Regular.fontSize,
                                            fontWeight = AppTypography.body1Regular.fontWeight
                                        )
                                    ) {
                                        // The closing words are added only next to a real average.
                                        append(
                                            if (statistics?.statistics?.study_word_average != null) {
                                                " 공부했어요."
                                            } else {
                                                ""
                                            }
                                        )
                                    }
                                }
                            )
                        }
                    }
                    // Gap between the two statistics cards.
                    Spacer(modifier = Modifier.height(30.dp))
                    // Second statistics card: the accuracy sentence, then three label-dash-value
                    // rows.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(ColorPalette.Tone08)
                    ) {
                        // Accuracy header row with emoji and a three-span sentence.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Large emoji marking the accuracy row.
                            Text(text = "⛰️", fontSize = 32.sp)
                            // Gap between the emoji and the sentence.
                            Spacer(modifier = Modifier.width(10.dp))
                            // With no accuracy the three spans build a fixed sentence about the
                            // app's expression count instead of a percentage.
                            Text(
                                text = buildAnnotatedString {
                                    // Lead-in span in the regular subtitle style.
                                    withStyle(
                                        SpanStyle(
                                            color = Color.Black,
                                            fontSize = AppTypography.subtitle1Regular.fontSize,
                                            fontWeight = AppTypography.subtitle1Regular.fontWeight,
                                            fontStyle = AppTypography.subtitle1Regular.fontStyle
                                        )
                                    ) {
                                        // Null selects the fixed lead-in, any value the accuracy
                                        // lead-in ending in a line break.
                                        append(
                                            if (statistics?.statistics?.now_accuracy != null) {
                                                "지금까지 정답률은\n"
                                            } else {
                                                "샘플앱에는 "
                                            }
                                        )
                                    }
                                    // Highlight span in the bold title style and Tone09 color.
                                    withStyle(
                                        SpanStyle(
                                            color = ColorPalette.Tone09,
                                            fontSize = AppTypography.titleBold.fontSize,
                                            fontWeight = AppTypography.titleBold.fontWeight,
                                            fontStyle = AppTypography.titleBold.fontStyle
                                        )
                                    ) {
                                        // A value of 87.5 prints as "87.5%"; null prints the fixed
                                        // count phrase.
                                        append(
                                            if (statistics?.statistics?.now_accuracy != null) {
                                                "${statistics?.statistics?.now_accuracy}%"
                                            } else {
                                                "1만 개 이상"
                                            }
                                        )
                                    }
                                    // Closing span in the regular subtitle style.
                                    withStyle(
                                        SpanStyle(
                                            color = Color.Black,
                                            fontSize = AppTypography.subtitle1Regular.fontSize,
                                            fontWeight = AppTypography.subtitle1Regular.fontWeight,
                                            fontStyle = AppTypography.subtitle1Regular.fontStyle
                                        )
                                    ) {
                                        // The test is written as == null with the branches in the
                                        // other order, which gives the same pairing as the two
                                        // spans above.
                                        append(
                                            if (statistics?.statistics?.now_accuracy == null) {
                                                "의\n표현이 있어요."
                                            } else {
                                                "에요!"
                                            }
                                        )
                                    }
                                },
                                modifier = Modifier.weight(1f)
                            )
                        }
                        // Solved-count row: label, dashed leader line taking the free width, then
                        // the value.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Dashes of 8 px drawn with 8 px gaps; the same effect is rebuilt in
                            // each of the three rows.
                            val dashedPathEffects = PathEffect.dashPathEffect(floatArrayOf(8f, 8f))
                            // Label in the regular body style on the left.
                            Text(
                                text = "푼 문제",
                                color = ColorPalette.Black,
                                style = AppTypography.body1Regular
                            )
                            // Weight 1 stretches the leader across whatever width the label and
                            // value leave.
                            Canvas(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(1.dp)
                            ) {
                                // Drawn along the top edge of the 1 dp tall canvas, from its left
                                // side to its full width.
                                drawLine(
                                    color = Color.LightGray,
                                    start = Offset(0f, 0f),
                                    end = Offset(size.width, 0f),
                                    pathEffect = dashedPathEffects
                                )
                            }
                            // A null count shows "-" rather than 0, so a missing value is not read
                            // as zero attempts.
                            val solvedCntText = if (statistics?.statistics?.now_quiz_try_cnt != null) {
                                CashFormatter.decimalFormat.format(statistics?.statistics?.now_quiz_try_cnt)
                            } else {
                                "-"
                            }
                            // Only this value uses Tone09; the right and wrong counts below are
                            // black.
                            Text(
                                text = solvedCntText,
                                color = ColorPalette.Tone09,
                                style = AppTypography.headlineBold
                            )
                        }
                        // Same layout as the solved row, for correct answers.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Same 8 px dash and 8 px gap as the row above.
                            val dashedPathEffects = PathEffect.dashPathEffect(floatArrayOf(8f, 8f))
                            // Label in the regular body style on the left.
                            Text(
                                text = "맞춘 문제",
                                color = ColorPalette.Black,
                                style = AppTypography.body1Regular
                            )
                            // Leader line filling the width between label and value.
                            Canvas(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(1.dp)
                            ) {
                                // Same dashed line along the top edge of the canvas.
                                drawLine(
                                    color = Color.LightGray,
                                    start = Offset(0f, 0f),
                                    end = Offset(size.width, 0f),
                                    pathEffect = dashedPathEffects
                                )
                            }
                            // Formatted by the shared formatter when present, otherwise "-".
                            val correctCntText = if (statistics?.statistics?.now_quiz_right_cnt != null) {
                                CashFormatter.decimalFormat.format(statistics?.statistics?.now_quiz_right_cnt)
                            } else {
                                "-"
                            }
                            // Black value in the bold headline style.
                            Text(
                                text = correctCntText,
                                color = Color.Black,
                                style = AppTypography.headlineBold
                            )
                        }
                        // Same layout for wrong answers; its 20 dp bottom padding closes the card
                        // instead of the 12 dp used between rows.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Same 8 px dash and 8 px gap as the rows above.
                            val dashedPathEffects = PathEffect.dashPathEffect(floatArrayOf(8f, 8f))
                            // Label in the regular body style on the left.
                            Text(
                                text = "틀린 문제",
                                color = ColorPalette.Black,
                                style = AppTypography.body1Regular
                            )
                            // Leader line filling the width between label and value.
                            Canvas(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(1.dp)
                            ) {
                                // Same dashed line along the top edge of the canvas.
                                drawLine(
                                    color = Color.LightGray,
                                    start = Offset(0f, 0f),
                                    end = Offset(size.width, 0f),
                                    pathEffect = dashedPathEffects
                                )
                            }
                            // Same rule as the two rows above: formatted value when present, "-"
                            // when null.
                            val wrongCntText = if (statistics?.statistics?.now_quiz_wrong_cnt != null) {
                                CashFormatter.decimalFormat.format(statistics?.statistics?.now_quiz_wrong_cnt)
                            } else {
                                "-"
                            }
                            // Black value in the bold headline style.
                            Text(
                                text = wrongCntText,
                                color = Color.Black,
                                style = AppTypography.headlineBold
                            )
                        }
                    }
                    // Bottom gap so the last card does not end flush with the bottom of the
                    // scrolled content.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
