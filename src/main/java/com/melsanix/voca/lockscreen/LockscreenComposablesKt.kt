package com.melsanix.voca.lockscreen

import android.app.Activity
import android.content.Context
import android.os.PowerManager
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ads.BannerAdLifecycle
import ads.rememberBannerAdView
import analytics.logEvent
import banner.BannerAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.EventListItem
import com.melsanix.voca.R
import com.melsanix.voca.ui.OutlinedText
import common.AppSnackbarHost
import common.SnackbarMessageEffect
import common.pickWeighted
import app.login.ui.ActionButton
import composition.LocalLockscreenState
import config.RemoteConfigKeys
import kotlinx.coroutines.launch
import pager.rememberLockscreenPagerState
import permission.PermissionItem
import random.WeightedItem
import remote.getRemoteValue
import repository.EventPreferencesRepository
import repository.LockscreenPreferencesRepository
import repository.RemoteConfigRepository
import repository.StudyPreferencesRepository
import repository.UserPreferencesRepository
import repository.defaultRewardWeights
import repository.eventDataStore
import repository.lockscreenDataStore
import repository.remoteConfigDataStore
import repository.studyDataStore
import repository.userDataStore
import reward.MoneyBagImage
import state.SystemBarsEffect
import state.rememberWhileActive
import theme.AppTypography
import theme.CashPanelColor
import theme.CountOutlineColor
import theme.DescriptionGray
import theme.LabelOutlineColor
import theme.LetterBadgeColor
import unit.dpToSp
import unit.nonScaledSp
import java.time.LocalDateTime
import kotlin.math.roundToInt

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
    // Uses the same key as in LockscreenRoute. Under the same ViewModelStoreOwner both calls
    // return one shared instance.
    val lockscreenViewModel: LockscreenViewModel = viewModel(key = "LockscreenViewModel")
    val userPreferences = UserPreferencesRepository(context.userDataStore)
    val lockscreenPreferences = LockscreenPreferencesRepository(context.lockscreenDataStore)
    val userState = userPreferences.userState.collectAsStateWithLifecycle(initialValue = null)
    val remoteConfig = RemoteConfigRepository(context.remoteConfigDataStore)
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    val statisticsTotal = lockscreenViewModel.statisticsTotal.collectAsStateWithLifecycle()
    val currentWord = lockscreenViewModel.currentWord.collectAsStateWithLifecycle()
    val wordMeaning = lockscreenViewModel.wordMeaning.collectAsStateWithLifecycle()
    val rewardCount = remoteConfig.rewardCount.collectAsStateWithLifecycle(initialValue = 0)
    val cashBalance = userPreferences.cashBalance.collectAsStateWithLifecycle(initialValue = 0)
    val profileImage = userPreferences.profileImage.collectAsStateWithLifecycle(initialValue = null)
    val isSoundEnabled = lockscreenViewModel.isSoundEnabled.collectAsStateWithLifecycle().value
    val isAutoPlaying = lockscreenViewModel.isAutoPlaying.collectAsStateWithLifecycle(initialValue = false)
    val exampleSentence = lockscreenViewModel.exampleSentence.collectAsStateWithLifecycle(initialValue = "")
    val exampleTranslation = lockscreenViewModel.exampleTranslation.collectAsStateWithLifecycle(initialValue = "")
    val studyProgress = lockscreenViewModel.studyProgress.collectAsStateWithLifecycle()
    val selectedWord = lockscreenViewModel.selectedWord.collectAsStateWithLifecycle(initialValue = null)
    val quizCount = lockscreenViewModel.quizCount.collectAsStateWithLifecycle(initialValue = 0)
    val todayStudyWordList = lockscreenViewModel.todayStudyWordList.collectAsStateWithLifecycle()

    // True when the first study tab holds exactly one word
    val isSingleWordTab = remember(todayStudyWordList.value) {
        // A null list, no tabs or no words all give false, as does a first tab with two or more
        // words.
        mutableStateOf(todayStudyWordList.value?.tabs?.getOrNull(0)?.words?.size == 1)
    }
    val todayWordCount = remoteConfig.todayWordCount.collectAsStateWithLifecycle(initialValue = null)
    // A missing count and a missing limit both default to 20. With 20 words and a limit of 20 this
    // is true; with 21 it is false.
    val isUnderWordLimit = remember(todayWordCount.value) {
        val count = todayWordCount.value ?: 20
        val limit = getRemoteValue(RemoteConfigKeys.lockscreenWordLimit, 20L)
        mutableStateOf(count <= (limit?.toInt() ?: 20))
    }
    val isMoneyBagOpened = remember { mutableStateOf(false) }
    val rewardWeightRanges = remoteConfig.weightRangeFlow("moneyBagRewardWeightRange")
        .collectAsStateWithLifecycle(initialValue = defaultRewardWeights())
    // Keyed only on isMoneyBagOpened, so a new multiplier is drawn each time the bag opens or
    // closes. A change in rewardWeightRanges alone does not trigger a new draw.
    val rewardMultiplier = remember(isMoneyBagOpened.value) {
        val ranges = rewardWeightRanges.value
        val multiplier = if (ranges != null) {
            // Falls back to 3 when no item is picked or the picked reward string is not an
            // integer. For example, weights [(1, 70), (3, 30)] yield 1 about 70% of the time.
            pickWeighted(ranges.map { WeightedItem(it.reward.toString(), it.weight) })?.toIntOrNull() ?: 3
        } else {
            3
        }
        mutableStateOf(multiplier)
    }
    val isOverlayVisible = remember { mutableStateOf(false) }
    val overlayBounds = remember { mutableStateOf(Rect.Zero) }
    // isScreenActive is true only while the lifecycle is RESUMED, no overlay is shown and the
    // drawer is closed. The lifecycle state is read as a plain value, so it is compared again only
    // when this function recomposes.
    val isScreenActive = remember(
        isOverlayVisible.value,
        drawerState.swipeableState.currentValue == DrawerValue.Closed,
        lifecycleOwner.lifecycle.currentState
    ) {
        mutableStateOf(
            lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && !isOverlayVisible.value &&
                drawerState.swipeableState.currentValue == DrawerValue.Closed
        )
    }
    val activeQuizCount = rememberWhileActive(quizCount.value, isScreenActive.value)
    val activeAutoPlaying = rememberWhileActive(isAutoPlaying.value, isScreenActive.value)
    val rewardAmount = lockscreenViewModel.rewardAmount.collectAsStateWithLifecycle(initialValue = 0)
    val drawerEvent = lockscreenViewModel.drawerEvent.collectAsStateWithLifecycle()
    val bookmarkList = lockscreenViewModel.bookmarkList.collectAsStateWithLifecycle()
    val wordList = lockscreenViewModel.wordList.collectAsStateWithLifecycle()
    val isAdVisible = lockscreenViewModel.isAdVisible.collectAsStateWithLifecycle()
    val bannerView = rememberBannerAdView(isAdVisible.value, "BANNER_UNIT_KEY") { isAdVisible.value }
    BannerAdLifecycle(bannerView)
    val isQuizMode = lockscreenViewModel.isQuizMode.collectAsStateWithLifecycle(initialValue = false)
    // Rebuilt whenever todayWordCount changes, so the lambda always adds one to the latest count.
    // A null count is saved as 1.
    val onMoneyBagClick = remember(todayWordCount.value) {
        mutableStateOf<() -> Unit>({
            coroutineScope.launch {
                // The count is saved before the bag is marked opened. Opening the bag changes the
                // key of rewardMultiplier and draws a new multiplier.
                remoteConfig.saveTodayWordCount(context, (todayWordCount.value ?: 0) + 1)
                isMoneyBagOpened.value = true
            }
        })
    }
    val isPermissionGuideShown = userPreferences.isPermissionGuideShown.collectAsStateWithLifecycle(initialValue = false)
    val eventList = lockscreenViewModel.eventList.collectAsStateWithLifecycle()
    val letterCount = lockscreenViewModel.letterCount.collectAsStateWithLifecycle()
    val benefitBadge = lockscreenViewModel.benefitBadge.collectAsStateWithLifecycle()
    val isBookmarked = lockscreenViewModel.isBookmarked.collectAsStateWithLifecycle()
    val showBenefit = lockscreenViewModel.showBenefit.collectAsStateWithLifecycle()
    val showBookmark = lockscreenViewModel.showBookmark.collectAsStateWithLifecycle()
    val showLetter = lockscreenViewModel.showLetter.collectAsStateWithLifecycle()
    val isCashNoticeShown = lockscreenPreferences.isCashNoticeShown.collectAsStateWithLifecycle(initialValue = false)
    // The initial value is today's day of month, so the daily guide stays hidden until the stored
    // day has loaded.
    val lastShownDay = lockscreenPreferences.lastShownDay
        .collectAsStateWithLifecycle(initialValue = LocalDateTime.now().dayOfMonth)

    // Shown at most once a day, and never while the first tab has a single word
    val showDailyGuide = remember(lastShownDay.value, isSingleWordTab.value) {
        val shownDay = lastShownDay.value
        // Only the day of month is compared with the stored day. A null stored day means the guide
        // has not been shown, so it appears unless the first tab has a single word.
        mutableStateOf(
            if (shownDay != null && LocalDateTime.now().dayOfMonth == shownDay) false else !isSingleWordTab.value
        )
    }
    val lockscreenState = LocalLockscreenState.current
    val benefitInfo = lockscreenViewModel.benefitInfo.collectAsStateWithLifecycle()
    val hasBenefitInfo = remember(benefitInfo.value) { mutableStateOf(benefitInfo.value != null) }
    // Layout is requested whenever the banner view instance changes.
    LaunchedEffect(bannerView.value) {
        bannerView.value?.requestLayout()
    }
    // Statistics are saved only when non-null, once per distinct value.
    LaunchedEffect(statisticsTotal.value) {
        statisticsTotal.value?.let { userPreferences.saveStatistics(context, it) }
    }
    // Keyed on lifecycleOwner. A new owner removes the old observer before the new one is added,
    // so events are never delivered twice.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                lockscreenViewModel.onResume()
            } else if (event == Lifecycle.Event.ON_STOP) {
                // On stop the drawer snaps closed without animation, so the lock screen reappears
                // with the drawer shut.
                coroutineScope.launch { drawerState.swipeableState.snapTo(DrawerValue.Closed) }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val scaffoldState = rememberScaffoldState()
    val pageIndex = remember { mutableStateOf(0) }
    val snackbarMessage = lockscreenViewModel.snackbarMessage.collectAsStateWithLifecycle()
    // Re-runs only when the event value changes. Emitting an equal event a second time is not
    // handled again.
    LaunchedEffect(drawerEvent.value) {
        drawerEvent.value?.let { lockscreenViewModel.handleDrawerEvent(context, it) }
    }
    // The initial value is false, so the guide may be requested once on first composition before
    // the stored flag is read.
    LaunchedEffect(isPermissionGuideShown.value) {
        if (!isPermissionGuideShown.value) {
            lockscreenViewModel.showPermissionGuide()
        }
    }
    SnackbarMessageEffect(scaffoldState)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = AppSnackbarHost,
        backgroundColor = Color.Transparent
    ) {
        LockscreenScaffoldContent(
            isOverlayVisible, lockscreenViewModel, userPreferences, letterCount, eventList, benefitBadge,
            isBookmarked, showBenefit, showBookmark, hasBenefitInfo, benefitInfo, coroutineScope,
            isCashNoticeShown, lockscreenPreferences, exampleSentence, exampleTranslation, drawerState, isLocked,
            context, powerManager, bottomSheetValue, modalBottomSheetState, todayStudyWordList, showLetter,
            scaffoldState, wordList, navController, wordItem, isMoneyBagOpened, rewardMultiplier, isUnderWordLimit,
            remoteConfig, isSoundEnabled, overlayBounds, bookmarkList, snackbarMessage, activeQuizCount, userState,
            activeAutoPlaying, cashBalance, isQuizMode, rewardCount, onMoneyBagClick, rewardAmount, currentWord,
            wordMeaning, profileImage, studyProgress, selectedWord, bannerView, showDailyGuide
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LockscreenRoute(navController: NavController? = null) {
    SystemBarsEffect {}
    val context = LocalContext.current
    val pagerState = rememberLockscreenPagerState(1)
    val lockscreenViewModel: LockscreenViewModel = viewModel(key = "LockscreenViewModel")
    val navigationEvent = lockscreenViewModel.navigationEvent.collectAsStateWithLifecycle()
    val drawerState = rememberDrawerSwipeState()
    // With skipHalfExpanded the sheet is either hidden or fully expanded, with no intermediate
    // stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val studyPreferences = StudyPreferencesRepository(context.studyDataStore)
    val coroutineScope = rememberCoroutineScope()
    val userPreferences = UserPreferencesRepository(context.userDataStore)
    val lockscreenPreferences = LockscreenPreferencesRepository(context.lockscreenDataStore)
    val eventPreferences = EventPreferencesRepository(context.eventDataStore)
    val isEventAlertEnabled = lockscreenPreferences.isEventAlertEnabled.collectAsStateWithLifecycle(initialValue = null)
    val profileImage = userPreferences.profileImage.collectAsStateWithLifecycle(initialValue = null)
    val eventType = userPreferences.eventType.collectAsStateWithLifecycle(initialValue = null)
    val eventMessage = userPreferences.eventMessage.collectAsStateWithLifecycle(initialValue = null)
    val studyMode = lockscreenViewModel.studyMode.collectAsStateWithLifecycle()
    val drawerEvent = lockscreenViewModel.drawerEvent.collectAsStateWithLifecycle()
    val selectedTab = lockscreenViewModel.selectedTab.collectAsStateWithLifecycle()
    val isMenuOpened = remember { mutableStateOf(false) }
    val pageEvent = lockscreenViewModel.pageEvent.collectAsStateWithLifecycle()
    val quizCount = lockscreenViewModel.quizCount.collectAsStateWithLifecycle(initialValue = 0)

    // Cash-complete notice: never for "toyou" events, otherwise for "event" types or a non-blank message
    val showCashComplete = remember(isEventAlertEnabled.value, eventType.value, eventMessage.value) {
        val show = if (isEventAlertEnabled.value == true) {
            val type = eventType.value
            // "toyou" is checked before "event", so a type containing both never shows the notice.
            if (type?.contains("toyou") == true) {
                false
            } else {
                type?.contains("event") == true || !eventMessage.value.isNullOrBlank()
            }
        } else {
            false
        }
        mutableStateOf(show)
    }
    val selectedItem = remember { mutableStateOf<Any?>(null) }
    val toastMessage = lockscreenViewModel.toastMessage.collectAsStateWithLifecycle()
    // Keyed on the message value, so repeating the same text does not show a second toast.
    LaunchedEffect(toastMessage.value) {
        toastMessage.value?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    // Runs once per composition entry. It only takes effect when the context is an Activity
    // itself, not a wrapper.
    LaunchedEffect(Unit) {
        (context as? Activity)?.let {
            it.setShowWhenLocked(true)
            it.setTurnScreenOn(true)
        }
    }
    // Any non-null navigation event closes the drawer with animation before navigation proceeds.
    LaunchedEffect(navigationEvent.value) {
        if (navigationEvent.value != null) {
            coroutineScope.launch { drawerState.swipeableState.animateTo(DrawerValue.Closed) }
        }
    }
    // The sheet is hidden whatever result code the launched activity returns.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        coroutineScope.launch { sheetState.hide() }
    }
    LaunchedEffect(pagerState.currentPage) {
        lockscreenViewModel.onPageChanged(context, pagerState.currentPage, eventPreferences)
    }
    LaunchedEffect(drawerState) {
        // snapshotFlow emits only when currentValue changes, which happens after a swipe settles.
        // Intermediate drag positions are not persisted.
        snapshotFlow { drawerState.swipeableState.currentValue }.collect {
            lockscreenPreferences.setDrawerOpened(context, it == DrawerValue.Open)
        }
    }
    // Always consumes back: first the sheet is hidden, otherwise the drawer is closed. Back never
    // passes through to the activity from here.
    BackHandler {
        coroutineScope.launch {
            if (sheetState.isVisible) {
                sheetState.hide()
            } else {
                drawerState.swipeableState.animateTo(DrawerValue.Closed)
            }
        }
    }
    // Saveable, so a dismissed guide stays dismissed across configuration changes.
    val isGuideDismissed = rememberSaveable { mutableStateOf(false) }
    Surface {
        LockscreenRouteContent(
            sheetState, coroutineScope, drawerState, lockscreenPreferences, isGuideDismissed, selectedItem,
            context, launcher, navController, isMenuOpened, studyPreferences, pagerState, selectedTab,
            lockscreenViewModel, studyMode, drawerEvent, showCashComplete, eventType, profileImage, pageEvent,
            quizCount
        )
    }
}

@Composable
fun BackgroundIconButton(onClick: () -> Unit = {}) {
    Box(modifier = Modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        IconBadge(painterResource(R.drawable.background), Modifier.size(19.dp))
    }
}

@Composable
fun BookmarkToggle(
    hasBadge: Boolean? = true,
    onClick: () -> Unit = {}
) {
    Box(modifier = Modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        IconBadge(painterResource(R.drawable.ls_bookmark), Modifier.size(20.dp))
        // Nullable, and only an explicit true shows the badge.
        if (hasBadge == true) {
            Image(
                painter = painterResource(R.drawable.lockscreen_bookmark_badge),
                contentDescription = null,
                modifier = Modifier.size(12.dp).align(Alignment.TopEnd)
            )
        }
    }
}

@Composable
fun LetterBadge(
    count: Int = 0,
    onClick: () -> Unit = {}
) {
    Box(modifier = Modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        IconBadge(painterResource(R.drawable.ls_letter), Modifier.size(20.dp).offset(y = (-1).dp))
        // The badge is drawn only for a positive count. Zero or negative counts show the plain
        // icon.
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
                    style = AppTypography.subtitleBold.copy(fontSize = 8.sp)
                )
            }
        }
    }
}

@Composable
fun SlideUnlockButton(
    modifier: Modifier = Modifier,
    isClosed: Boolean? = null,
    rewardType: Int? = null,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val gradient = Brush.horizontalGradient(listOf(Color(0xFF62ED5F), Color(0xFF42CDD4)))
    var isExpanded by remember { mutableStateOf(false) }
    // The collapsed panel is pushed 150dp to the right in pixels. At density 2.0 this is 300px,
    // and expanding animates it back to zero.
    val hiddenOffset = with(LocalDensity.current) { 150.dp.toPx() }.roundToInt()
    val offset by animateIntOffsetAsState(if (isExpanded) IntOffset.Zero else IntOffset(hiddenOffset, 0))
    // The panel expands whenever a reward type is present and collapses again when it becomes
    // null.
    LaunchedEffect(rewardType) {
        isExpanded = rewardType != null
    }
    // A null isClosed draws nothing. False draws the chevron tab, true and collapsed draws the
    // money bag alone, and true and expanded draws the gradient reward panel.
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
                        // A remembered interaction source with no indication gives a click target
                        // without ripple feedback.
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
            logEvent(FirebaseAnalytics.getInstance(context), ::rewardButtonCollapsedEvent)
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
                    MoneyBagImage(Modifier.size(40.dp).clip(CircleShape), 36, 26)
                }
            }
        } else {
            logEvent(FirebaseAnalytics.getInstance(context), ::rewardButtonExpandedEvent)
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
                        // Types 3, 2 and 1 map to quiz, continuous play and word view. Any other
                        // value leaves the title empty.
                        val message = when (rewardType) {
                            3 -> "워드메이트 퀴즈 성공"
                            2 -> "연속재생 성공"
                            1 -> "단어 보기 성공"
                            else -> ""
                        }
                        Text(message, style = AppTypography.subtitleBold)
                        Text("보상을 받으세요!", style = AppTypography.subtitle)
                    }
                }
            }
        }
    }
}

@Composable
fun IconBadge(
    painter: Painter,
    modifier: Modifier
) {
    // The modifier argument applies to the inner image, not to the 32dp circle.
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
        // Menu indices are 0 for background, 1 for benefit, 2 for bookmark and 3 for letter, and
        // callers dispatch on these numbers.
        BackgroundIconButton(onClick = { onMenuClick(0) })
        BenefitCoinIcon(showBenefitBadge, onClick = { onMenuClick(1) })
        BookmarkToggle(showBookmarkBadge, onClick = { onMenuClick(2) })
        if (showLetter) {
            // Case-insensitive match on "toyou". A null list or no matching event hides the letter
            // badge even when showLetter is true.
            val letterEvent = eventList?.firstOrNull { it.type?.lowercase() == "toyou".lowercase() }
            if (letterEvent != null) {
                LetterBadge(letterCount, onClick = { onMenuClick(3) })
            }
        }
    }
}

@Composable
fun CachePermissionPage(onGrantPermissions: () -> Unit = {}) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(
            "워드메이트에서 계속 학습하고\n캐시를 적립하기 위해\n설정을 확인해주세요.\n",
            modifier = Modifier.padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp).fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = AppTypography.headline
        )
        PermissionItem(R.drawable.item_logo, "워드메이트", " (필수)", "배터리 사용량 최적화")
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            "위 접근권한은 더 나은 서비스를 제공하기 위해 사용합니다.\n배터리 사용량 최적화를 off 해야 원활히 이용하실 수 있습니다.",
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 16.dp).fillMaxWidth(),
            color = DescriptionGray,
            textAlign = TextAlign.Center,
            style = AppTypography.caption
        )
        ActionButton(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            backgroundColor = Color.Black,
            text = "확인",
            textColor = Color.White,
            onClick = onGrantPermissions
        )
    }
}

@Composable
fun BannerAdBox(bannerAd: BannerAdView?, modifier: Modifier) {
    // A null banner draws nothing and takes no space.
    if (bannerAd == null) {
        return
    }
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // The factory returns the existing view instead of creating one. On release it is detached
        // from its parent, because an Android view can have only one parent and must be free
        // before it is attached again.
        AndroidView(
            factory = { bannerAd },
            modifier = modifier.fillMaxWidth(),
            update = { bannerAd.requestLayout() },
            onRelease = { (it.parent as? ViewGroup)?.removeView(it) }
        )
    }
}

@Composable
fun CacheCompletePanel(
    modifier: Modifier = Modifier,
    rewardSource: String? = null,
    rewardAmount: String? = null,
    onClick: () -> Unit = {}
) {
    // A null amount hides the whole panel, including the arrow.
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
                // Sources containing "event" show the roulette message. Null or any other source
                // shows the invite message.
                if (rewardSource != null && rewardSource.contains("event")) {
                    Text(
                        "룰렛 당첨 상품에 대한 캐시 지급 완료!",
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = AppTypography.subtitle
                    )
                } else {
                    Text("친구초대 캐시 지급 완료!", color = Color.Black, maxLines = 1, style = AppTypography.subtitle)
                }
                Text(
                    "화살표를 눌러, 보유한 캐시를 확인하세요.",
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTypography.caption
                )
            }
        }
        // Rotated 90 degrees, so the triangle's apex points right, away from the panel.
        RotatedDot(CashPanelColor, 90f)
    }
}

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

@Composable
fun CountText(count: Int, fontSize: Int, modifier: Modifier) {
    OutlinedText(
        modifier,
        count.toString(),
        CountOutlineColor,
        style = AppTypography.display.copy(color = Color.White, fontSize = nonScaledSp(fontSize))
    )
}

@Composable
fun EmptyPlaceholder() {
}

@Composable
fun TimeDisplay(modifier: Modifier = Modifier, date: String? = null, time: String? = null) {
    // In preview, fixed sample text replaces the arguments. At runtime, null date or time renders
    // as empty text.
    val (dateText, timeText) = if (LocalInspectionMode.current) {
        Pair("1월 1일 (x요일)", "01:00")
    } else {
        Pair(date, time)
    }
    Column(modifier = modifier) {
        Text(dateText ?: "", color = Color.White, fontSize = dpToSp(16))
        Text(timeText ?: "", color = Color.White, fontSize = dpToSp(50))
    }
}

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
        style = AppTypography.display.copy(color = Color.White, fontSize = nonScaledSp(fontSize))
    )
}
