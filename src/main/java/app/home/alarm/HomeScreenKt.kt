/*
 * Builds the home tab in Jetpack Compose as a scrolling column: a profile and study-statistics
 * card, an event section, a banner area and a two-column grid of menu tiles. HomeScreen collects
 * data from a HomeViewModel and two UserRepository flows. It starts the load and check routines in
 * LaunchedEffect blocks and passes plain values down to HomeBody. Taps in child composables travel
 * upward as ClickHandler values through one callback, which HomeScreen sends to a handler built
 * from the navigation controller, Firebase Analytics and the two repository and session states.
 * The statistics card opens and closes through a flag that StreakHeader reports back to
 * StatisticsPanel, and the remaining helpers turn nullable numbers and strings into styled text
 * with fallbacks.
 */
package app.home.alarm

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.reminder.ReminderHelper.currentActivity
import androidx.navigation.NavController
import clickaction.ClickActionData
import coil.compose.AsyncImage
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.EventListItem
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.config.HomeInfo
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.ui.autoSlidePager
import app.components.CountBadge
import app.login.ui.ProfileImage
import app.prefs.UserInfoDataStoreProvider
import app.prefs.UserRepository
import app.missions.model.MissionRankers
import app.missions.model.Ranker
import app.theme.AppFonts.typography as AppFonts
import app.theme.ColorPalette
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * @Parameters {NavController?} controller: 컨트롤러
 * @Parameters {(String) -> Unit} showEventBottomSheet: 이벤트 바텀시트 열기
 * @Parameters {() -> Unit} onUserInfoBoxClick: 사용자 정보 영역 클릭
 */
@Composable
fun HomeScreen(
    controller: NavController?,
    showEventBottomSheet: (String) -> Unit,
    onUserInfoBoxClick: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The view model is looked up in the store of whatever currentActivity() returns, under a
    // fixed key, so any composable that uses the same owner and key gets this same instance and
    // its flows.
    val viewModel: HomeViewModel = viewModel(viewModelStoreOwner = currentActivity(), key = "HomeViewModel")
    val homeInfo by viewModel.homeInfo.collectAsStateWithLifecycle()
    val bannerConfig by viewModel.bannerConfig.collectAsStateWithLifecycle()
    // Kept as a State object rather than unwrapped with by, because the object itself is handed to
    // the tap handler; its value stays null until the session flow emits.
    val profile = viewModel.authSession.collectAsStateWithLifecycle(null)
    // collectAsState starts from null until the repository flow emits, and unlike the view-model
    // flows above it is not tied to the lifecycle.
    val cash = UserRepository(UserInfoDataStoreProvider.getUserInfoDataStore(context)).snsTypeFlow.collectAsState(
        null
    )
    // termsVer is read from the repository's cashFlow and is 0 until the flow emits; it becomes
    // the number shown in the CountBadge.
    val termsVer by UserRepository(UserInfoDataStoreProvider.getUserInfoDataStore(context)).cashFlow.collectAsState(
        0
    )
    val eventList by viewModel.eventList.collectAsStateWithLifecycle()

    // getInstance returns the process-wide analytics instance, so this call and the one in
    // HomeBody give the same object.
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    // Keyed on Unit, this runs once when HomeScreen enters composition, so EventListCheckCoroutine
    // receives eventList as it stood at that first composition; later emissions do not restart it.
    LaunchedEffect(Unit) {
        EventListCheckCoroutine(viewModel, eventList)
    }

    // The home info (profile, cash, statistics, alarm count) loads each time the home tab shows.
    LaunchedEffect(Unit) {
        HomeInfoCoroutine(viewModel)
    }

    // Keyed on homeInfo, so each new value cancels the running handler and starts a fresh one with
    // the new data.
    LaunchedEffect(homeInfo) {
        HomeEventHandler(homeInfo, context, coroutineScope, showEventBottomSheet)
    }

    // Same keyed pattern: the banner check is cancelled and started again whenever bannerConfig
    // changes.
    LaunchedEffect(key1 = bannerConfig){
        BannerCheckCoroutine(viewModel,bannerConfig, coroutineScope, context)
    }

    // HomeBody reports taps as ClickHandler events. The handler gets the cash (sign-in type) and
    // profile (token) states and reads them when a tap is handled.
    HomeBody(
        { type ->
            HomeEventHandler(
                onUserInfoBoxClick,
                controller,
                firebaseAnalytics,
                context,
                coroutineScope,
                cash,
                profile
            )(type)
        },
        homeInfo,
        termsVer,
        eventList,
        bannerConfig
    )
}

/**
 * Stacks the four home sections top to bottom in a vertically scrolling column and passes the same
 * click callback to each section that reports taps; EventSection takes none and opens its list
 * itself. A null homeInfo gives ActionGrid an empty event list, so only its fixed tiles appear.
 */
@Composable
fun HomeBody(
    function1: (ClickHandler) -> Unit,
    homeInfo: HomeInfo?,
    termsVer: Int?,
    eventList: MissionRankers?,
    bannerConfig: BannerConfig?
) {
    val context = LocalContext.current
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        HomeInfoCard(firebaseAnalytics, homeInfo, termsVer, function1)
        EventSection(eventList)
        BannerSection(firebaseAnalytics, bannerConfig, function1)
        ActionGrid(bannerConfig, homeInfo?.event_list ?: emptyList(), function1)
    }
}

/**
 * Shows the banner list as an auto-sliding pager when it has at least one entry; each page sends
 * its own click data and GA label. A null config or an empty list falls back to a single image
 * taken from the friend-invite settings.
 */
@Composable
fun BannerSection(
    fa: FirebaseAnalytics? = null,
    config: BannerConfig? = null,
    function: (ClickHandler) -> Unit = {}
) {
    val friend = config?.friend_conf
    val list = config?.banner_list
    // isNullOrEmpty covers both a missing config and an empty list, and it smart-casts list to
    // non-null inside this branch.
    if (!list.isNullOrEmpty()) {
        Box(Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(10.dp))) {
            // Each page sends its own banner's click data and GA label.
            autoSlidePager(
                modifier = Modifier.fillMaxWidth(),
                pageCount = list.size,
                enabled = true
            ) { position ->
                AsyncImage(
                    model = list[position].image_link_banner,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { list[position].let { function(ClickActionWrapper(ClickActionData(it.click_type, it.click_data, it.click_item_id), it.GA_data)) } }
                )
            }
        }
    } else {
        // The fallback image reports its tap through AnalyticsClickLambda with 0, while the
        // statistics card passes 1, 2 and 3 from its own click sites.
        AsyncImage(
            model = friend?.friendInviteImageLinkBanner ?: "",
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = AnalyticsClickLambda(fa, function, 0)),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Collects the menu tiles as a list of RowScope lambdas, then lays them out two per row. Five
 * tiles are always present; the roulette and gift tiles are added only when the event list
 * contains a matching name.
 */
@Composable
fun ActionGrid(
    config: BannerConfig? = null,
    eventList: List<EventListItem> = emptyList(),
    function: (ClickHandler) -> Unit = {}
) {
    val menuItems = mutableListOf<(@Composable RowScope.() -> Unit)>().apply {
        add { BenefitMenuItem(function) }
        add { BannerContentLambda(config, function) }
        add { ShopContentLambda(function) }
        // The name is lower-cased before the comparison, so "EVENT002" also matches; an item with
        // a null name gives null and never matches.
        if (eventList.any { it.name?.lowercase() == "event002" }) {
            add { RouletteTicketContent(function) }
        }
        if (eventList.any { it.name?.lowercase() == "toyou" }) {
            add { SendGiftContent(function) }
        }
        add { CouponContent(function) }
        add { UsageGuideContent(function) }
    }

    Column(
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 36.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Example: with both optional tiles there are seven items, chunked into rows of 2, 2, 2
        // and 1, and the last row gets one EmptyBoxContent. With neither there are five items (2,
        // 2, 1). With exactly one there are six, and no filler is needed.
        menuItems.chunked(2).forEach { rowItems ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                for (item in rowItems) {
                    // Each item is invoked as a RowScope extension, which lets a tile use Row-only
                    // modifiers such as weight.
                    item()
                }
                // 아이템이 하나일 때 빈 칸을 채워 두 칸 레이아웃 유지
                if (rowItems.size < 2) {
                    repeat(2 - rowItems.size) {
                        EmptyBoxContent()
                    }
                }
            }
        }
    }
}

/**
 * Flattens homeInfo and its statistics into separate nullable arguments. When homeInfo or
 * statistics is null, every matching argument is null and StatisticsPanel shows its fallback text.
 */
@Composable
fun HomeInfoCard(fa: FirebaseAnalytics?, homeInfo: HomeInfo?, termsVer: Int?, function: (ClickHandler) -> Unit) {
    // 통계 데이터 추출
    val statistics = homeInfo?.statistics

    StatisticsPanel(
        homeInfo?.user_idx,
        homeInfo?.nickname,
        homeInfo?.profile_img,
        homeInfo?.word_category_display_name,
        termsVer,
        statistics?.nowAccuracy,
        statistics?.todayStudyTopPercent,
        statistics?.consecutiveStudyDays,
        statistics?.lastUpdateDt,
        fa,
        function
    )
}

/**
 * 사용자 통계 대시보드 패널
 * 실시간 학습 데이터, 백분위(상위 X%), 전체 정답률 등을 시각적으로 표현
 */
@Composable
fun StatisticsPanel(
    userNo: Int? = null,
    nickname: String? = null,
    profileImg: String? = null,
    wordCategoryDisplayNameNullable: String? = null,
    termsVer: Int? = null,
    nowAccuracy: Double? = null,
    todayStudyTopPercent: Double? = null,
    consecutiveStudyDays: Int? = null,
    lastUpdateDt: String? = null,
    fa: FirebaseAnalytics? = null,
    function: (ClickHandler) -> Unit = {}
) {
    // Mirrors StreakHeader's own expand flag. The header flips its copy and reports the new value
    // here, and both start false, so the arrow and the detail rows stay in step.
    var expandState by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .clip(shape = RoundedCornerShape(20.dp))
            .background(color = ColorPalette.Tone02)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar sends MissionContentLambda straight to the callback instead of going
            // through AnalyticsClickLambda like the card's other click sites.
            ProfileImage(
                Modifier
                    .size(40.dp)
                    .clickable { function(ClickHandler.MissionContentLambda) },
                profileImg
            )
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f)
            ) {
                Text(
                    text = nickname ?: "단어친구",
                    color = Color.Black,
                    style = AppFonts.body1Bold,
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The category row, with its edit icon and its click target, appears only when a
                // category name is present.
                if (wordCategoryDisplayNameNullable != null) {
                    Row(
                        modifier = Modifier.clickable(onClick = AnalyticsClickLambda(fa, function, 1)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 8자를 넘는 카테고리 이름은 말줄임 처리
                        val categoryName = if (wordCategoryDisplayNameNullable.length > 8) {
                            // Example: a 10-character name keeps its first 8 characters followed
                            // by "...", while a name of exactly 8 characters is shown whole.
                            wordCategoryDisplayNameNullable.substring(0, 8) + "..."
                        } else {
                            wordCategoryDisplayNameNullable
                        }
                        Text(
                            text = "$categoryName 공부 중",
                            color = ColorPalette.Tone10,
                            style = AppFonts.body2Bold
                        )
                        Box(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(14.dp)
                                .clip(CircleShape)
                                .background(ColorPalette.Tone03),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.item_edit),
                                contentDescription = null,
                                modifier = Modifier.size(10.dp),
                                tint = ColorPalette.Tone10
                            )
                        }
                    }
                }
            }
            // The badge shows termsVer, or 0 when it is null.
            CountBadge(
                termsVer ?: 0,
                Modifier.clickable(onClick = AnalyticsClickLambda(fa, function, 2))
            )
        }
        // The whole white box is one click target with index 3. The arrow inside StreakHeader has
        // its own clickable, which handles taps that land on the arrow itself.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .clickable(onClick = AnalyticsClickLambda(fa, function, 3))
        ) {
            StreakHeader(consecutiveStudyDays) { expandState = it }
            // The three detail rows animate in and out with AnimatedVisibility's default enter and
            // exit transitions whenever expandState changes.
            AnimatedVisibility(visible = expandState) {
                Column {
                    DailyStatsText(todayStudyTopPercent)
                    AccuracyText(nowAccuracy)
                    UpdateDateText(lastUpdateDt)
                }
            }
        }
    }
}

/**
 * 스타일이 적용된 제목 텍스트 생성기
 * 접두사(prefix), 강조어(highlightText), 접미사(suffix)로 나누어 각기 다른 스타일을 적용함
 */
@Composable
fun StyledTitle(prefix: String, highlightText: String, suffix: String, modifier: Modifier) {
    // 기본 스타일과 강조 스타일 정의
    val defaultStyleSpan = SpanStyle(
        color = Color.Black,
        fontSize = AppFonts.body2Bold.fontSize,
        fontWeight = AppFonts.body2Bold.fontWeight,
        fontStyle = AppFonts.body2Bold.fontStyle
    )
    val highlightStyleSpan = SpanStyle(
        color = Color.Black,
        fontSize = AppFonts.body2Bold.fontSize,
        fontWeight = AppFonts.body2Bold.fontWeight,
        fontStyle = AppFonts.body2Bold.fontStyle
    )

    val annotatedString = buildAnnotatedString {
        // The local extension pushes a style, appends the text and then pops, so each segment's
        // style ends before the next segment starts; without pop, the highlight style would carry
        // over onto the suffix.
        fun AnnotatedString.Builder.appendStyledText(text: String, style: SpanStyle) {
            pushStyle(style)
            append(text)
            pop()
        }

        // Example: prefix, "4일 연속" and "으로 영어를 공부했어요" become one string with three spans, and the
        // middle span carries the highlight style.
        appendStyledText(prefix, defaultStyleSpan)
        appendStyledText(highlightText, highlightStyleSpan)
        appendStyledText(suffix, defaultStyleSpan)
    }

    // 완성된 AnnotatedString을 표준 Text 컴포넌트에 전달하여 화면에 렌더링
    Text(
        text = annotatedString,
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * 연속 학습(Streak) 현황 표시 헤더
 */
@Composable
fun StreakHeader(consecutiveStudyDays: Int?, function: (Boolean) -> Unit) {
    // Local flag for the arrow's rotation and the row padding. No starting value comes from the
    // caller, so the header always starts collapsed and reports each change upward through
    // function.
    var expandState by remember { mutableStateOf(false) }
    val (prefixId, suffixId) = run {
        // Null and 0 both show the start-encouragement message. Otherwise the number shown is the
        // value plus one; for example, 3 gives "4일 연속".
        if (consecutiveStudyDays == null || consecutiveStudyDays == 0) {
            Pair("시작이 반!", " 오늘부터 꾸준히 시작해 봐요")
        } else {
            Pair(
                "${consecutiveStudyDays + 1}" + "일 연속",
                "으로 영어를 공부했어요"
            )
        }
    }
    // Expanded, the row has 18 dp top and 10 dp bottom padding; collapsed, it has 12 dp each, so
    // the header is 4 dp taller when open.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = if (expandState) 18.dp else 12.dp, end = 20.dp, bottom = if (expandState) 10.dp else 12.dp)
    ) {
        StyledTitle("\uD83D\uDD25  ", prefixId, suffixId, Modifier.weight(1f))
        Icon(
            modifier = Modifier
                .size(20.dp)
                .rotate(if (expandState) 180f else 0f)
                .clickable {
                    // The flag is flipped before the callback, so function receives the new state:
                    // true on the first tap.
                    expandState = !expandState
                    function(expandState)
                },
            painter = painterResource(id = R.drawable.item_expand_more),
            contentDescription = null
        )
    }
}

/**
 * The whole section is one tap target that calls openEventList with the current context; the
 * mission rankers are used only for the card.
 */
@Composable
fun EventSection(
    eventList: MissionRankers?
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { openEventList(context) }
            }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The weighted count fills the free width and pushes the "see all" label to the row's
            // end.
            RemainingMissionCount(Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.all_see),
                style = AppFonts.subtitle1Bold,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        EventCard(eventList?.missions)
    }
}

@Composable
fun EventCard(ranker: List<Ranker>?) {
    // flipped starts false, and the effect below sets it true once after the first composition.
    // Each time EventCard enters the composition, the card widens from 200 dp to 400 dp over 1000
    // ms with a tween.
    var flipped by remember { mutableStateOf(false) }
    val cardWidth by animateDpAsState(
        targetValue = if (flipped) 400.dp else 200.dp,
        animationSpec = tween(durationMillis = 1000),
        label = ""
    )

    LaunchedEffect(Unit) {
        flipped = true
    }
    Card(
        modifier = Modifier.width(cardWidth),
        shape = RoundedCornerShape(16.dp),
        elevation = 2.dp
    ) {
        EventCardContent(ranker)
    }
}

/**
 * A fixed 140 by 160 dp rounded tile. A null ranker shows zero remaining users and passes null
 * rankers to missionUserRow.
 */
@Composable
fun InfoTile(
    modifier: Modifier,
    backgroundColor: Color,
    title: String,
    title2: String,
    image: Int,
    ranker: Ranker?
) {
    Box(
        modifier = modifier
            .width(140.dp)
            .height(160.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            missionUserRow(remainUsers = ranker?.users ?: 0, rankers = ranker?.rankers)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = title, style = AppFonts.titleBold)
            Text(text = title2, style = AppFonts.caption1Medium)

            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Modifier order matters here: the border is drawn first, then clip confines the clickable ripple
 * and the content to the same 20 dp rounded shape.
 */
@Composable
fun ClickableCard(
    image: Int,
    title: String,
    subTitle: String,
    modifier: Modifier,
    function: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, ColorPalette.Tone03, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .clickable { function() }
    ) {
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp)
                .size(44.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 20.dp, top = 8.dp),
            color = Color.Black,
            style = AppFonts.body1Bold
        )
        Text(
            text = subTitle,
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
            color = ColorPalette.Tone04,
            style = AppFonts.body2Bold
        )
    }
}

@Composable
fun DailyStatsText(
    todayStudyTopPercent: Double?
) {
    val (part1, part2, part3) = run {
        // Both null and 0.0 count as no data and show the generic message with an empty highlight
        // and suffix. A value such as 12.5 shows "상위 12.5%", and because the value is a Double, a
        // whole number such as 3.0 prints as "3.0".
        if (todayStudyTopPercent != null && todayStudyTopPercent != 0.0) {
            Triple("\uD83D\uDC4F\uD83C\uDFFB  오늘 공부량은 ", "상위 $todayStudyTopPercent%", " 에요")
        } else {
            Triple("\uD83D\uDC4F\uD83C\uDFFB  실시간 학습 통계를 알려드릴게요", "", "")
        }
    }
    StyledTitle(
        part1,
        part2,
        part3,
        Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
    )
}

@Composable
fun AccuracyText(
    nowAccuracy: Double?
) {
    val (part1, part2, part3) = run {
        // Unlike DailyStatsText, only null falls back to the fixed message here; 0.0 is shown as
        // "0.0%".
        if (nowAccuracy != null) {
            Triple("⛰\uFE0F  지금까지 정답률은 ", "$nowAccuracy%", " 에요")
        } else {
            Triple("⛰\uFE0F  단어친구에는", " 1만 개 이상", "의 표현이 있어요")
        }
    }
    StyledTitle(
        part1,
        part2,
        part3,
        Modifier
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 10.dp)
            .fillMaxWidth()
    )
}

@Composable
fun UpdateDateText(
    lastUpdateDt: String?
) {
    // Input is expected as year-month-day with 24-hour time and seconds. It is rewritten as
    // month.day with hour and minute marked by Korean unit characters, then " 업데이트" is appended.
    val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN)
    val outFormat = SimpleDateFormat("MM.dd HH시mm분", Locale.KOREAN)
    // A null lastUpdateDt gives an empty Text. A non-null string that does not match inFormat
    // makes SimpleDateFormat.parse throw ParseException instead of returning null.
    val updateText = lastUpdateDt
        ?.let { inFormat.parse(it) }
        ?.let { outFormat.format(it) + " 업데이트" }
        .orEmpty()
    Text(
        text = updateText,
        modifier = Modifier.padding(start = 20.dp, bottom = 16.dp),
        color = ColorPalette.Tone04,
        style = AppFonts.caption2Medium
    )
}
