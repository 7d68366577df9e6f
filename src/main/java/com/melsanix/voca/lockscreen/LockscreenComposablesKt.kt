/*
 * Builds the lock screen in Compose. LockscreenRoute prepares the activity to show over the
 * keyguard and wake the screen, then nests a bottom sheet, a drawer and a pager around
 * LockscreenScreen. LockscreenScreen turns the view model's flows into lifecycle-aware state and
 * lays out the clock, the menu icons, today's words, the quiz panels, the coin pocket, the mission
 * icon and the banner. Every composable here that needs the view model gets it through
 * sharedLockscreenViewModel, so values one of them writes (selected date, drawer request, answers)
 * reach the others. Until the app is exempt from battery optimization, LockscreenScreen shows only
 * a permission page, and it checks again on each resume. The remaining functions are small pieces:
 * badge icons, the reward slide button, outlined text, reward and permission panels, and a host
 * for a banner view.
 */
package com.melsanix.voca.lockscreen

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import app.prefs.StudySettingsStore
import app.prefs.settingDataStore
import app.prefs.userInfoDataStore
import android.os.PowerManager
import android.os.Vibrator
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import app.share.AnalyticsLogger
import app.share.AnalyticsLogger.logEvent
import com.applovin.mediation.ads.MaxAdView as BannerAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.melsanix.data.EventListItem
import com.melsanix.data.study.StudyWordItem
import com.melsanix.voca.R
import com.melsanix.voca.inapp.post.navigateToInbox
import app.login.ui.ActionButton
import com.melsanix.voca.lockscreen.drawer.DrawerHost
import kotlinx.coroutines.launch
import app.theme.AppFonts.typography as AppTypography
import app.theme.ColorPalette.Tone09
import app.theme.ColorPalette.Tone09 as CashPanelColor
import app.theme.ColorPalette.Black as CountOutlineColor
import app.theme.ColorPalette.Tone04 as DescriptionGray
import app.theme.ColorPalette.Black as LabelOutlineColor
import app.theme.ColorPalette.Tone09 as LetterBadgeColor
import util.nonScaledSp
import kotlin.math.roundToInt

/**
 * The lock-screen page itself. When a word card's share button is tapped, it writes the word into
 * wordItem before it launches ModalSheetShowCoroutine. LockscreenRoute builds the share sheet from
 * that same state and composes it only while the state is non-null, so the write has to come
 * first.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LockscreenScreen(
    navController: NavController?,
    drawerState: DrawerSwipeState,
    isLocked: Boolean,
    modalBottomSheetState: ModalBottomSheetState,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    wordItem: MutableState<Any?>,
    bottomSheetValue: MutableState<Any?>,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // This is the activity-scoped instance, the same object LockscreenRoute and the drawer request
    // logic use. State set here, such as selectedDateState, is seen by all of them.
    val lockscreenViewModel: LockscreenViewModel = sharedLockscreenViewModel()
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    val todayStudyWordList = lockscreenViewModel.todayStudyWordList.collectAsStateWithLifecycle()
    val quiz = lockscreenViewModel.quizState.collectAsStateWithLifecycle()
    val quizAnswerState = lockscreenViewModel.quizAnswerState.collectAsStateWithLifecycle()
    val quizPhase = lockscreenViewModel.quizPhase.collectAsStateWithLifecycle()
    val reviewQuiz = lockscreenViewModel.reviewQuiz.collectAsStateWithLifecycle()
    val reviewAnswerState = lockscreenViewModel.reviewQuizAnswerState.collectAsStateWithLifecycle()
    // Date and time are plain flows collected with a null start value. Until the first emission,
    // TimeDisplay receives null and draws empty text.
    val dateText = lockscreenViewModel.dateLabel.collectAsStateWithLifecycle(initialValue = null)
    val timeText = lockscreenViewModel.timeLabel.collectAsStateWithLifecycle(initialValue = null)
    // This value reaches the quiz panel only through an as? String cast. Any other type gives a
    // null countdown, and the panel then shows empty text while no quiz is open.
    val countdownText = lockscreenViewModel.lastErrorState.collectAsStateWithLifecycle()
    val eventList = lockscreenViewModel.studyTabState.collectAsStateWithLifecycle()
    // The money bags' coins (the bags' cash summed), whether a bag is being opened, and the token a
    // bag is opened with; the mission tutorial flag that a completed tutorial mission raises.
    val moneyBagCoins = lockscreenViewModel.moneyBags.collectAsStateWithLifecycle(initialValue = 0)
    // While this is true the coin pocket is hidden (isVisible = false), so its tap cannot start a
    // second bag opening.
    val isMoneyBagLoading = lockscreenViewModel.isLoadingState.collectAsStateWithLifecycle()
    // The flow is remembered so a new repository and flow are not built on each recomposition. It
    // starts as null, and coin taps made before a token arrives do nothing.
    val accessToken = remember { app.prefs.UserRepository(context.userInfoDataStore).accessTokenFlow }
        .collectAsStateWithLifecycle(initialValue = null)
    val missionTutorial = lockscreenViewModel.missionIdState.collectAsStateWithLifecycle()
    // The first value is read while composing, so the first frame already chooses between the
    // permission page and the full page.
    val isIgnoringBatteryOptimizations = remember {
        mutableStateOf(powerManager.isIgnoringBatteryOptimizations(context.packageName))
    }
    // Keyed on lifecycleOwner: if the owner changes, the old observer is removed and a new one is
    // added. onDispose removes it so the lifecycle does not keep this composition alive.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The clock and the battery setting are read again each time the lock screen shows.
                lockscreenViewModel.selectedDateState.value = java.util.Calendar.getInstance()
                isIgnoringBatteryOptimizations.value = powerManager.isIgnoringBatteryOptimizations(context.packageName)
            } else if (event == Lifecycle.Event.ON_STOP) {
                // On stop, the drawer snaps shut without animation. The screen is hidden at that
                // point, and the lock screen opens with the drawer closed when it returns.
                coroutineScope.launch { drawerState.swipeableState.snapTo(DrawerValue.Closed) }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The view model loads today's words and quiz when it starts; the countdown to the next quiz
    // runs while the lock screen shows.
    LaunchedEffect(Unit) { lockscreenViewModel.showTimer() }
    // Everything after the return is skipped while the app is not exempt. When a later resume
    // flips the flag, the full page is composed from scratch.
    if (!isIgnoringBatteryOptimizations.value) {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            CachePermissionPage(onGrantPermissions = {
                // The system page asks the user to let the app run unrestricted; without a page to
                // open, nothing happens.
                runCatching {
                    // The intent names this package through a "package:" URI, so the system dialog
                    // asks about this app only.
                    context.startActivity(
                        android.content.Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            .setData(android.net.Uri.parse("package:" + context.packageName))
                    )
                }
            })
        }
        return
    }
    @Suppress("UNCHECKED_CAST")
    val events = eventList.value as? List<EventListItem>
    // The scrolling column and the tutorial overlay share this black Box. The overlay is declared
    // after the column, so it draws on top of it.
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = 24.dp), verticalAlignment = Alignment.Top) {
                // weight(1f) lets the clock take all width the icons leave, which pushes the icon
                // row to the end.
                TimeDisplay(modifier = Modifier.padding(start = 20.dp).weight(1f), date = dateText.value, time = timeText.value)
                // The letter count is the item_cnt of the first event named "toyou", compared in
                // lower case. For example, an event "ToYou" with item_cnt 3 gives a badge reading
                // 3; with no such event the count is 0. onMenuClick receives indices 0 to 3 from
                // EventWordSection.
                EventWordSection(
                    letterCount = events?.firstOrNull { it.name?.lowercase() == "toyou" }?.item_cnt ?: 0,
                    eventList = events,
                    onMenuClick = LockscreenMenuAction(context, navController, lockscreenViewModel, coroutineScope)
                )
            }
            // The fortune entry under the top menu: opens the main app's benefit page (its fortune).
            HintBox(Modifier.align(Alignment.End).padding(end = 8.dp), OpenMainAction(context, coroutineScope, lockscreenViewModel, 0))
            // A word card's share button opens the share sheet for its word (job: word-card sharing).
            TodayWordsPage(lockscreenViewModel) { word ->
                wordItem.value = word
                // The launch runs after wordItem has been set on the same frame, so the sheet
                // content it reveals already has its word.
                coroutineScope.launch { ModalSheetShowCoroutine(modalBottomSheetState) }
            }
            // Review quiz entry point, placed between the word cards and today's quiz.
            ReviewQuizEntry(lockscreenViewModel)
            // Today's quiz. Its taps go to selectAnswer, while the review panel below sends its
            // taps to selectReviewAnswer. The review panel is always given QuizPhase.Quiz, so it
            // shows no result message.
            LockscreenQuizPanel(
                quiz = quiz.value,
                answerState = quizAnswerState.value,
                phase = quizPhase.value,
                countdown = countdownText.value as? String,
                onAnswer = lockscreenViewModel::selectAnswer
            )
            // The quiz's ads: its last chance and its double points (job: quiz ads).
            QuizAdOffers(lockscreenViewModel)
            // The review quiz (opened by the review push) stands below today's quiz while one is open.
            reviewQuiz.value?.let { review ->
                LockscreenQuizPanel(
                    quiz = review,
                    answerState = reviewAnswerState.value,
                    phase = QuizPhase.Quiz,
                    countdown = null,
                    onAnswer = lockscreenViewModel::selectReviewAnswer
                )
            }
            // The coin pocket, while the bags hold coins: a tap (taken only while no bag is being
            // opened) opens one coin of the first bag with the signed-in token.
            (moneyBagCoins.value as? Int)?.takeIf { it > 0 }?.let { coins ->
                CoinDropScreen(
                    coinCount = coins,
                    isVisible = !isMoneyBagLoading.value,
                    modifier = Modifier.align(Alignment.End).padding(end = 16.dp, bottom = 16.dp),
                    shouldPlaySound = true,
                    shouldVibrate = true,
                    onCloseEvent = {
                        accessToken.value?.let { token ->
                            coroutineScope.launch { LoadFirstMoneyBagCoroutine(lockscreenViewModel, token) {}.run() }
                        }
                    }
                )
            }
            // The first bag opened whole, through the money bag's reward video while it may show.
            MoneyBagOpenEntry(lockscreenViewModel, Modifier.align(Alignment.End).padding(end = 16.dp, bottom = 16.dp))
            // The mission icon at the page's bottom end above the banner, where LockscreenContent put its
            // mission button (floating there, it would cover the word card's buttons): a tap opens the
            // drawer (DrawerOpenCoroutine2, which logs the mission icon's click).
            Box(Modifier.align(Alignment.End)) {
                // DrawerOpenCoroutine2 gets the context and the drawer state and runs in the
                // composition's scope, so it is cancelled if the screen leaves composition.
                MissionIcon { coroutineScope.launch { DrawerOpenCoroutine2(context, drawerState, lockscreenViewModel).run() } }
            }
            // The banner ad under the page, while ads may show (job: banners).
            val adVisible = lockscreenViewModel.adVisibleFlow.collectAsStateWithLifecycle()
            // The no-argument collectAsStateWithLifecycle is the StateFlow overload, so the flag
            // has a current value from the first frame and the banner can appear at once.
            if (adVisible.value) app.banner.BannerAdHost(app.banner.LOCKSCREEN_BANNER_KEY)
        }
        // The mission tutorial: points at the reward button; its tap logs the guide click and
        // clears the flag.
        if ((missionTutorial.value as? app.data.serializer.DrawerStateValue)?.value == true) {
            // LockScreenAction(7, ...) builds an action, and the trailing () runs it right away on
            // the guide tap.
            app.tutorial.TutorialOverlay(Modifier, onGuideClick = { LockScreenAction(7, coroutineScope, lockscreenViewModel)() })
        }
    }
}

/**
 * Today's quiz: the word, its four choices (each tap goes to the view model, which checks and
 * records it) and the phase's message; with no quiz open, the countdown to the next one.
 */
@Composable
private fun LockscreenQuizPanel(
    quiz: com.melsanix.data.study.Quiz?,
    answerState: jalbeno.QuizAnswerState?,
    phase: QuizPhase,
    countdown: String?,
    onAnswer: (Int) -> Unit
) {
    // The panel stacks the word, four choice boxes and an optional message. When the quiz is null,
    // only the countdown is shown.
    val context = LocalContext.current
    // Read while the quiz shows, so the answer's sound needs no wait for the stored setting.
    val soundSetting = remember { StudySettingsStore(context.settingDataStore).soundSettingFlow }.collectAsStateWithLifecycle(null)
    val vibrateSetting = remember { StudySettingsStore(context.settingDataStore).vibrateSettingFlow }.collectAsStateWithLifecycle(null)
    // The first padding is the outer margin (16dp) outside the rounded white card. The second
    // padding (20dp) is inside it, because clip and background sit between the two.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White.copy(alpha = 0.9f))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // return@Column ends only the column's content lambda. The card itself still draws,
        // holding just the countdown, or empty text when the countdown is null.
        if (quiz == null) {
            Text(countdown ?: "", color = Color.Black, style = AppTypography.titleBold)
            return@Column
        }
        Text(quiz.word ?: "", color = Color.Black, style = AppTypography.headlineBold)
        // The choices and their states are parallel lists, with index 0 to 3 standing for answer 1
        // to 4. A missing answer state counts as Default.
        val choices = listOf(quiz.example_1, quiz.example_2, quiz.example_3, quiz.example_4)
        val states = listOf(answerState?.answer1, answerState?.answer2, answerState?.answer3, answerState?.answer4)
        choices.forEachIndexed { index, choice ->
            val state = states[index] ?: SelectionState.Default
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        when (state) {
                            // Selected uses Tone09 and Disabled uses a lighter grey (alpha 0.05).
                            // Default and any other state use alpha 0.08.
                            SelectionState.Selected -> Tone09
                            SelectionState.Disabled -> Color.Black.copy(alpha = 0.05f)
                            else -> Color.Black.copy(alpha = 0.08f)
                        }
                    )
                    .clickable { onAnswer(index + 1) },
                contentAlignment = Alignment.Center
            ) {
                Text(choice ?: "", color = Color.Black, style = AppTypography.buttonTitleBold)
            }
        }
        val message = when (phase) {
            // The cash is put between the fixed text pieces. For example, quiz_cash 30 gives
            // "정답입니다! +30캐시", and a null quiz_cash gives +0.
            QuizPhase.Answer -> "정답입니다! +" + (quiz.quiz_cash ?: 0) + "캐시"
            // The wrong-answer and last-chance messages come from string resources; any other
            // phase shows no message.
            QuizPhase.WrongAnswer -> stringResource(R.string.quiz_box_wrong_answer_message_2)
            QuizPhase.LastQuizAnswerChance -> stringResource(R.string.quiz_box_wrong_answer_message_last_chance)
            else -> null
        }
        if (message != null) {
            Text(message, modifier = Modifier.padding(top = 12.dp), color = Color.Black, style = AppTypography.body1Bold)
        }
        // The right answer's feedback plays once as the quiz turns to the answer: its sound in
        // normal ringer mode, a short vibration in vibrate mode, each unless its lock-screen
        // setting is stored off.
        if (phase == QuizPhase.Answer) {
            // The effect enters composition when the phase becomes Answer and runs once. It is
            // cancelled if the phase changes, and it runs again on a later Answer.
            LaunchedEffect(Unit) {
                // MediaPlayer.create returns null when it cannot prepare the sound, and
                // runCatching turns any thrown error into null as well, so the player may be null.
                val player = runCatching { MediaPlayer.create(context, R.raw.correct) }.getOrNull()
                // The sound and vibrate settings are passed as the State objects collected above,
                // not as their values. The system services are wrapped in fresh states, and the
                // cast to AudioManager yields null if the service is missing.
                AlertFeedbackAction(
                    true, true, true, 0, {}, mutableStateOf(player),
                    mutableStateOf(context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager),
                    mutableStateOf(context.getSystemService(Vibrator::class.java)), soundSetting, vibrateSetting,
                    mutableStateOf(false), mutableStateOf(0)
                ).invoke()
            }
        }
    }
}

/**
 * Entry composable for the lock screen. It owns the drawer and sheet states and the back handling,
 * and it nests the sheet, then the drawer, then the pager, then LockscreenScreen, which receives
 * the sheet state and the selected word holder.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LockscreenRoute(navController: NavController? = null) {
    val context = LocalContext.current
    val lockscreenViewModel: LockscreenViewModel = sharedLockscreenViewModel()
    // This is the drawer state type that LockscreenScreen and DrawerHost drive through its
    // swipeableState.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // skipHalfExpanded makes the sheet go straight from hidden to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    val drawerRequest = lockscreenViewModel.drawerState.collectAsStateWithLifecycle()
    // setShowWhenLocked and setTurnScreenOn let the activity appear over the keyguard and wake the
    // display. They run once, and only when the context is an Activity.
    LaunchedEffect(Unit) {
        (context as? Activity)?.let {
            it.setShowWhenLocked(true)
            it.setTurnScreenOn(true)
        }
    }
    // A drawer value the view model asks for (a reminder tap opens the drawer) is applied once.
    LaunchedEffect(drawerRequest.value) {
        val request = drawerRequest.value
        if (!request.handled) {
            (request.value as? DrawerValue)?.let { drawerState.swipeableState.animateTo(it) }
        }
    }
    // BackHandler is enabled by default, so back is always consumed here. It hides the sheet if it
    // is visible and otherwise closes the drawer; it never finishes the activity.
    BackHandler {
        coroutineScope.launch {
            if (sheetState.isVisible) {
                sheetState.hide()
            } else {
                drawerState.swipeableState.animateTo(DrawerValue.Closed)
            }
        }
    }
    // The word picked for sharing, written by LockscreenScreen and read by the share sheet. The
    // cast below to MutableState<StudyWordItem?> is unchecked, so a value of another type would
    // fail only when the sheet reads it.
    val selectedItem = remember { mutableStateOf<Any?>(null) }
    val bottomSheetValue = remember { mutableStateOf<Any?>(null) }
    // The word card's share sheet (job: word-card sharing), composed once a card's share button
    // has given it a word.
    @Suppress("UNCHECKED_CAST")
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = { if (selectedItem.value != null) ShareSheetUtils.ShareSheet(selectedItem as MutableState<StudyWordItem?>, sheetState) else Spacer(Modifier.height(1.dp)) },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp),
        sheetBackgroundColor = Color.Black
    ) {
    // The drawer wraps the pager, so the drawer's own gestures are handled around the lock-screen
    // page.
    ModalDrawer(drawerContent = { DrawerHost(drawerState, navController) }, drawerState = drawerState) {
        // Inside the drawer's content, so a swipe to the right turns the pager (it leaves the lock screen).
        LockscreenPager {
        // Gets the sheet state so a share tap can open the sheet, and gets the same selectedItem
        // that the sheet reads.
        LockscreenScreen(navController, drawerState, false, sheetState, wordItem = selectedItem, bottomSheetValue = bottomSheetValue)
        }
    }
    }
}

/**
 * Background menu icon, reported as index 0 by EventWordSection.
 */
@Composable
fun BackgroundIconButton(onClick: () -> Unit = {}) {
    Box(modifier = Modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        IconBadge(painterResource(R.drawable.background), Modifier.size(19.dp))
    }
}

/**
 * Only true shows the badge; both false and null hide it. EventWordSection reports this icon as
 * index 2.
 */
@Composable
fun BookmarkToggle(
    hasBadge: Boolean? = true,
    onClick: () -> Unit = {}
) {
    Box(modifier = Modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        IconBadge(painterResource(R.drawable.ls_bookmark), Modifier.size(20.dp))
        if (hasBadge == true) {
            Image(
                painter = painterResource(R.drawable.lockscreen_bookmark_badge),
                contentDescription = null,
                modifier = Modifier.size(12.dp).align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Letter icon, reported as index 3. The round badge shows the count only when it is above 0,
 * written at 8sp in a 12dp circle at the top end.
 */
@Composable
fun LetterBadge(
    count: Int = 0,
    onClick: () -> Unit = {}
) {
    Box(modifier = Modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        IconBadge(painterResource(R.drawable.ls_letter), Modifier.size(20.dp).offset(y = (-1).dp))
        if (count > 0) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(12.dp)
                    .background(LetterBadgeColor)
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    count.toString(),
                    color = Color.Black,
                    style = AppTypography.subtitle1Bold.copy(fontSize = 8.sp)
                )
            }
        }
    }
}

/**
 * Reward side button with three looks. isClosed null shows nothing. isClosed false shows a dimmed
 * chevron pointing left, pushed 10dp to the right. isClosed true shows either the money bag alone
 * (collapsed) or a gradient panel that slides in with a message (expanded).
 */
@Composable
fun SlideUnlockButton(
    modifier: Modifier = Modifier,
    isClosed: Boolean? = null,
    rewardType: Int? = null,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val gradient = Brush.horizontalGradient(listOf(Color(0xFF62ED5F), Color(0xFF42CDD4)))
    // isExpanded starts false on each new composition and is set by the effect below. So even with
    // a rewardType, the collapsed look composes for one frame first, then the panel slides in.
    var isExpanded by remember { mutableStateOf(false) }
    // The hidden position is 150dp converted to whole pixels. At density 3.0 that is 450px, so the
    // panel animates from x = 450 to 0.
    val hiddenOffset = with(LocalDensity.current) { 150.dp.toPx() }.roundToInt()
    // Called on every composition, so the animation tracks its target even while another branch is
    // showing. When the expanded branch appears, it slides from the hidden offset to zero.
    val offset by animateIntOffsetAsState(if (isExpanded) IntOffset.Zero else IntOffset(hiddenOffset, 0))
    // Keyed on rewardType: any non-null type expands the button, and going back to null collapses
    // it again.
    LaunchedEffect(rewardType) {
        isExpanded = rewardType != null
    }
    // A null isClosed draws nothing at all, not even the analytics effects below.
    if (isClosed != null) {
        if (!isClosed) {
            Box(
                modifier = modifier
                    .offset(x = 10.dp)
                    .clip(RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp))
                    .widthIn(min = 60.dp)
                    .height(60.dp)
                    .alpha(0.6f)
                    .background(Color.Black)
                    .composed {
                        // composed gives each instance its own remembered interaction source.
                        // indication = null removes the ripple, so a tap only calls onClick.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.item_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.rotate(180f).size(32.dp),
                    tint = Color.White
                )
            }
        } else if (!isExpanded) {
            // Logs each time the collapsed look enters composition. Going to expanded and back
            // logs it again.
            LaunchedEffect(Unit) { logEvent(FirebaseAnalytics.getInstance(context), ::rewardButtonCollapsedEvent) }
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp))
                    .widthIn(min = 60.dp)
                    .height(60.dp)
                    .background(Color.Black.copy(alpha = 0.6f))
                    .composed {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.padding(start = 12.dp, end = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Money-bag badge: a white circle 36 with a coin 26 inside, passed a 40dp
                    // circular clip.
                    MoneyBagImage(Modifier.size(40.dp).clip(CircleShape), 36, 26)
                }
            }
        } else {
            // Logs each time the expanded look enters composition.
            LaunchedEffect(Unit) { logEvent(FirebaseAnalytics.getInstance(context), ::rewardButtonExpandedEvent) }
            // The offset lambda reads the animated position during placement, so the slide moves
            // the panel without recomposing it.
            Box(
                modifier = modifier
                    .offset { offset }
                    .clip(RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp))
                    .widthIn(min = 60.dp)
                    .height(60.dp)
                    .background(gradient)
                    .composed {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.padding(start = 12.dp, end = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    MoneyBagImage(Modifier.size(40.dp).clip(CircleShape), 36, 26)
                    Spacer(modifier = Modifier.width(4.dp))
                    Column {
                        // Reward types 3, 2 and 1 each pick one fixed title; any other value,
                        // including null, gives an empty title above the second line.
                        val message = when (rewardType) {
                            3 -> "워드메이트 퀴즈 성공"
                            2 -> "연속재생 성공"
                            1 -> "단어 보기 성공"
                            else -> ""
                        }
                        Text(message, style = AppTypography.subtitle1Bold)
                        Text("보상을 받으세요!", style = AppTypography.subtitle1Regular)
                    }
                }
            }
        }
    }
}

/**
 * A 32dp half-transparent black circle with a 4dp gap at its end. The caller's modifier sizes and
 * places only the image inside it, not the circle.
 */
@Composable
fun IconBadge(
    painter: Painter,
    modifier: Modifier
) {
    Box(
        modifier = Modifier
            .padding(end = 4.dp)
            .size(32.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.5f))
    ) {
        Image(painter = painter, contentDescription = null, modifier = modifier.align(Alignment.Center))
    }
}

/**
 * Top-end menu row. Each icon reports its own index to onMenuClick: 0 background, 1 benefit, 2
 * bookmark, 3 letter. The letter icon appears only when showLetter is true and eventList holds a
 * "toyou" event. The number on its badge comes separately, from letterCount.
 */
@Composable
fun EventWordSection(
    modifier: Modifier = Modifier,
    showLetter: Boolean = true,
    showBenefitBadge: Boolean = false,
    showBookmarkBadge: Boolean? = false,
    letterCount: Int = 0,
    eventList: List<EventListItem>? = emptyList(),
    onMenuClick: (Int) -> Unit = {}
) {
    Row(
        modifier = modifier.padding(end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        BackgroundIconButton(onClick = { onMenuClick(0) })
        BenefitCoinIcon(showBenefitBadge, onClick = { onMenuClick(1) })
        BookmarkToggle(showBookmarkBadge, onClick = { onMenuClick(2) })
        if (showLetter) {
            // The name is lowercased before comparing, so "ToYou" and "TOYOU" both match. A null
            // list or null names give no letter icon.
            val letterEvent = eventList?.firstOrNull { it.name?.lowercase() == "toyou".lowercase() }
            if (letterEvent != null) {
                LetterBadge(letterCount, onClick = { onMenuClick(3) })
            }
        }
    }
}

/**
 * Fixed permission page shown instead of the lock screen while battery optimization is on. Its one
 * button calls onGrantPermissions.
 */
@Composable
fun CachePermissionPage(onGrantPermissions: () -> Unit = {}) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(
            "워드메이트에서 계속 학습하고\n캐시를 적립하기 위해\n설정을 확인해주세요.\n",
            modifier = Modifier.padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp).fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = AppTypography.headlineBold
        )
        // A single row for the app's required battery item: icon, name, required mark and
        // description.
        PermissionItem(R.drawable.item_logo, "워드메이트", " (필수)", "배터리 사용량 최적화")
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            "위 접근권한은 더 나은 서비스를 제공하기 위해 사용합니다.\n배터리 사용량 최적화를 off 해야 원활히 이용하실 수 있습니다.",
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 16.dp).fillMaxWidth(),
            color = DescriptionGray,
            textAlign = TextAlign.Center,
            style = AppTypography.caption1Regular
        )
        ActionButton(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            backgroundColor = Color.Black,
            title = "확인",
            textColor = Color.White,
            onClick = onGrantPermissions
        )
    }
}

/**
 * A null view draws nothing. factory hands back the same view instance, and onRelease detaches it
 * from its parent so that instance can be attached again by a later composition. update asks it to
 * lay out again on each recomposition.
 */
@Composable
fun BannerAdBox(bannerAd: BannerAdView?, modifier: Modifier) {
    if (bannerAd == null) {
        return
    }
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        AndroidView(
            factory = { bannerAd },
            modifier = modifier.fillMaxWidth(),
            update = { bannerAd.requestLayout() },
            onRelease = { (it.parent as? ViewGroup)?.removeView(it) }
        )
    }
}

/**
 * Cash-paid notice with a pointer dot, drawn only when rewardAmount is non-null.
 */
@Composable
fun CacheCompletePanel(
    modifier: Modifier = Modifier,
    rewardSource: String? = null,
    rewardAmount: String? = null,
    onClick: () -> Unit = {}
) {
    if (rewardAmount == null) {
        return
    }
    Row(
        modifier = modifier.padding(end = 4.dp).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(CashPanelColor),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The check is case-sensitive. For example, a source "daily_event" picks the first
                // message, while a null source or any source without "event" picks the other one.
                if (rewardSource != null && rewardSource.contains("event")) {
                    Text(
                        "룰렛 당첨 상품에 대한 캐시 지급 완료!",
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = AppTypography.subtitle1Regular
                    )
                } else {
                    Text("친구초대 캐시 지급 완료!", color = Color.Black, maxLines = 1, style = AppTypography.subtitle1Regular)
                }
                Text(
                    "화살표를 눌러, 보유한 캐시를 확인하세요.",
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTypography.caption1Regular
                )
            }
        }
        RotatedDot(CashPanelColor, 90f)
    }
}

/**
 * Benefit menu icon, reported as index 1. The badge shows only when showBadge is true.
 */
@Composable
fun BenefitCoinIcon(
    showBadge: Boolean = false,
    onClick: () -> Unit = {}
) {
    Box(modifier = Modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        IconBadge(painterResource(R.drawable.item_benefit_coin), Modifier.size(20.dp))
        if (showBadge) {
            Image(
                painter = painterResource(R.drawable.locksceen_benefit_badge),
                contentDescription = null,
                modifier = Modifier.size(12.dp).align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Fixed "later" text followed by a right chevron, in white.
 */
@Composable
fun ShowAgainLaterRow() {
    Row(modifier = Modifier.padding(top = 6.dp, bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("다음에 다시보기", color = Color.White, fontSize = 20.sp)
        Icon(
            painter = painterResource(R.drawable.item_chevron_right),
            contentDescription = null,
            modifier = Modifier.padding(top = 2.dp),
            tint = Color.White
        )
    }
}

/**
 * Draws the number as outlined white text, using the headline style at the given size through
 * nonScaledSp.
 */
@Composable
fun CountText(count: Int, fontSize: Int, modifier: Modifier) {
    OutlinedText(
        modifier,
        count.toString(),
        CountOutlineColor,
        style = AppTypography.headlineBold.copy(color = Color.White, fontSize = fontSize.nonScaledSp)
    )
}

@Composable
fun EmptyPlaceholder() {
}

/**
 * In a preview (inspection mode) fixed sample strings replace the inputs. Otherwise a null date or
 * time draws as empty text.
 */
@Composable
fun TimeDisplay(modifier: Modifier = Modifier, date: String? = null, time: String? = null) {
    val (dateText, timeText) = if (LocalInspectionMode.current) {
        Pair("1월 1일 (x요일)", "01:00")
    } else {
        Pair(date, time)
    }
    Column(modifier = modifier) {
        Text(dateText ?: "", color = Color.White, fontSize = 16.nonScaledSp)
        Text(timeText ?: "", color = Color.White, fontSize = 50.nonScaledSp)
    }
}

/**
 * Same outlined look as CountText, but for ready-made text, at 16 unless another fontSize is
 * given.
 */
@Composable
fun CountLabel(
    count: String,
    modifier: Modifier,
    fontSize: Int = 16
) {
    OutlinedText(
        modifier,
        count,
        LabelOutlineColor,
        style = AppTypography.headlineBold.copy(color = Color.White, fontSize = fontSize.nonScaledSp)
    )
}

/**
 * Passed by reference to logEvent, which calls it with the parameter builder to tag the component
 * name.
 */
private fun rewardButtonCollapsedEvent(builder: ParametersBuilder) = AnalyticsLogger.putComponent(builder, "reward_button_collapsed")

private fun rewardButtonExpandedEvent(builder: ParametersBuilder) = AnalyticsLogger.putComponent(builder, "reward_button_expanded")

/** Text drawn with an outline of [outlineColor] under its fill. */
@Composable
fun OutlinedText(modifier: Modifier, text: String, outlineColor: Color, style: TextStyle) {
    // Two copies are stacked in one Box. The first draws only a 4px stroke in outlineColor, and
    // the second draws the normal fill on top, covering the stroke's inner half. Swapping the
    // order would put the outline over the letters.
    Box(modifier = modifier) {
        Text(text, style = style.copy(color = outlineColor, drawStyle = Stroke(width = 4f)))
        Text(text, style = style)
    }
}

/** The money-bag icon: the coin in a [size] dp white circle, the coin itself [iconSize] dp. */
@Composable
private fun MoneyBagImage(modifier: Modifier, size: Int, iconSize: Int) {
    // The Box gets the white circle's size and colour from the caller's clip, and the coin is
    // centred inside it.
    Box(modifier = modifier.size(size.dp).background(Color.White), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.coin), contentDescription = null, modifier = Modifier.size(iconSize.dp))
    }
}

/** One permission the app asks for: its icon, its name with the "required" mark, and what it is. */
@Composable
private fun PermissionItem(iconRes: Int, name: String, requiredMark: String, description: String) {
    // Icon on the left, then a column with the name and mark on one line and the description under
    // it.
    Row(modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(40.dp).clip(CircleShape))
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Row {
                Text(name, color = Color.Black, style = AppTypography.body1Bold)
                Text(requiredMark, color = DescriptionGray, style = AppTypography.body1Regular)
            }
            Text(description, color = DescriptionGray, style = AppTypography.body2Regular)
        }
    }
}

/**
 * The lock screen's one view model. It is kept by the activity (not by a navigation entry), so the
 * activity's intent handling and every lock-screen composable share it.
 */
@Composable
fun sharedLockscreenViewModel(): LockscreenViewModel {
    // When the context is itself a ViewModelStoreOwner (the activity), its store is used.
    // Otherwise the composition's owner is used, and checkNotNull throws IllegalStateException if
    // there is none.
    val owner = LocalContext.current as? ViewModelStoreOwner ?: checkNotNull(LocalViewModelStoreOwner.current)
    // The fixed key means one LockscreenViewModel per store, so every caller with the same owner
    // gets the same instance.
    return viewModel(viewModelStoreOwner = owner, key = "LockscreenViewModel")
}
