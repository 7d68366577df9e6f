/*
 * Holds the lock screen's state as flows that the screen reads and writes: today's quiz and the
 * review quiz, the word pager, money bags, missions, ads, the drawer and its calendar. Public
 * actions launch coroutines in viewModelScope that hand the ViewModel itself to helper steps, such
 * as loaders, answer and refresh steps and mission updaters, which write their results back into
 * these flows. A few flows are derived instead of set: the double-point ad flags match the shown
 * quiz against stored indexes, and the mission counts combine a mission list with the mission data
 * store. Properties and init blocks run in declaration order, so each derived flow is declared
 * after the flows it combines. The startup init block likewise comes after the swipe and date
 * flows it collects.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.DrawerValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.autoSaver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.quarivik.QuariVikRepository
import app.data.ConfigRepoHolder
import app.data.DataSourceFactory
import app.data.RepoGateway
import app.data.UserIdxNotifier
import app.dispatch.CallbackAdapter
import app.flow.continuation.ListSyncUseCase
import app.flow.continuation.RepositoryHolder
import app.flow.timed.BatchingFlow
import app.prefs.ApiStateRepository
import app.prefs.EventPreferences
import app.prefs.IndexedFlow
import app.prefs.UserRepository
import app.repo.RepoHolder
import app.missions.model.Mission
import app.prefs.MissionStateKeys
import androidx.datastore.preferences.core.Preferences
import app.data.serializer.DrawerStateValue
import bitflags.AdLoadStateNone
import com.melsanix.data.study.Quiz
import com.melsanix.data.study.TodayStudyWordList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import jalbeno.QuizAnswerState
import paging.PagedFetcher

@OptIn(SavedStateHandleSaveableApi::class)
class LockscreenViewModel(
    val lockscreenRepository: QuariVikRepository,
    eventStateManager: EventPreferences,
    val clickEventUseCase: RepoHolder,
    val getMissionCalendarUseCase: PagedFetcher,
    val userInfoDataStore: UserRepository,
    val setMissionStateUseCase: PagedFetcher,
    val getUserMissionIdUseCase: PagedFetcher,
    val clearMissionStateUseCase: PagedFetcher,
    val setLastChanceAdVisibleUseCase: DataSourceFactory,
    val getLastChanceAdVisibleUseCase: DataSourceFactory,
    val setNowQuizIdxUseCase: DataSourceFactory,
    getDoublePointAccumulateAdVisibleUseCase: DataSourceFactory,
    getReviewQuizDoublePointAccumulateAdVisibleUseCase: DataSourceFactory,
    val getMissionCompleteListUseCase: PagedFetcher,
    getMoneyBagsUseCase: RepoGateway,
    getMoneyBagAdVisibleStateUseCase: RepoGateway,
    val updateMoneyBagsUseCase: RepoGateway,
    val addMoneyBagsUseCase: RepositoryHolder,
    getMoneyAddAnimationStateUseCase: RepoGateway,
    val updateMoneyAddAnimationStateUseCase: RepoGateway,
    val callRemoteMoneyBagsUseCase: ListSyncUseCase,
    adVisibleStateUseCase: UserIdxNotifier,
    val userInfoAnalysisRecordUseCase: UserIdxNotifier,
    val apiStateManager: ApiStateRepository,
    val postWordCheckUseCase: ListSyncUseCase,
    val missionCompleteUseCase: PagedFetcher,
    val getAdConfigDataUseCase: CallbackAdapter,
    val removeAdStateConfigWithCoroutineUseCase: CallbackAdapter,
    val setReviewQuizDoublePointAccumulateAdVisibleUseCase: ConfigRepoHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    var timerJob: Job? = null

    // Marked volatile so a write from one thread is seen by reads on another without locking.
    @Volatile
    var isCollectingState: Boolean = false

    // showTimer cancels this job before starting a new one, so a restart does not leave the old
    // countdown writing the time text next to the new one.
    var countdownJob: Job? = null

    init {
        MutableStateFlow<Any?>(null)
    }

    val minuteSecondFormat = SimpleDateFormat("mm:ss", Locale.KOREAN)
    val clockFormat = SimpleDateFormat("HH:mm:ss", Locale.KOREAN)

    init {
        Date().time
    }

    val countdownText = MutableStateFlow<Long?>(null)
    // Starts at 3600 seconds; timerSeconds exposes the same value read-only so its collectors
    // cannot set it.
    val timerSecondsState = MutableStateFlow(3600.0f)
    val timerSeconds = timerSecondsState.asStateFlow()
    val errorMessageState = MutableStateFlow<Any?>(null)
    val isLoadingState = MutableStateFlow(false)

    init {
        MutableStateFlow<Any?>(null)
    }

    val isSubmittingState = MutableStateFlow(false)
    val isExpandedState = MutableStateFlow(false)
    val isVisibleState = MutableStateFlow(false)
    val quizIndex = MutableStateFlow(0)
    val isAnimatingState = MutableStateFlow(false)
    val scoreState = MutableStateFlow(0)
    val bagStatuses = MutableStateFlow<List<Any?>>(emptyList())
    val missionFlags = MutableStateFlow<List<Any?>>(ArrayList())
    // selectReviewAnswer does nothing while this is null, and reviewDoublePointAdVisible is false.
    val reviewQuiz = MutableStateFlow<Quiz?>(null)
    val isRefreshing = MutableStateFlow(false)
    val isQuizFinishedState = MutableStateFlow(false)
    val attemptCountState = MutableStateFlow(0)
    val isHintShownState = MutableStateFlow(false)
    val selectedTab = MutableStateFlow<Any?>(null)
    // Today's shown quiz; selectAnswer does nothing while it is null, and its daily queue index is
    // what the ad stores are matched against.
    val quizState = MutableStateFlow<Quiz?>(null)
    val todayStudyWordList = MutableStateFlow<TodayStudyWordList?>(null)
    val studyWord = MutableStateFlow<Any?>(null)
    val studyTabState = MutableStateFlow<Any?>(null)
    val userMissionState = MutableStateFlow<Any?>(null)
    // A Compose state rather than a flow, so composables read it directly and recompose when it
    // changes; it starts as STOPPED.
    val serviceStatus = mutableStateOf(ServiceStatus.STOPPED)
    val moneyRewardResponse = MutableStateFlow<Any?>(null)
    // Turned on by handleCorrectAnswer and off by disableAnimation, both through the stored flag
    // of the same use case.
    val moneyAddAnimation = getMoneyAddAnimationStateUseCase.getDataFlow()
    val selectedDateState = MutableStateFlow(Calendar.getInstance())
    // Re-formats the date whenever selectedDateState takes a new Calendar, with a month, day and
    // weekday pattern in the Korean locale; timeLabel does the same with a 12-hour "hh:mm"
    // pattern.
    val dateLabel = FormattedDateFlow(
        IndexedFlow(selectedDateState, 11),
        SimpleDateFormat("MM\uc6d4 dd\uc77c (EEE)", Locale.KOREAN),
        0
    )
    val timeLabel = FormattedDateFlow(
        IndexedFlow(selectedDateState, 12),
        SimpleDateFormat("hh:mm", Locale.KOREAN),
        1
    )
    // No replay and no extra buffer with SUSPEND: emitDayValue suspends until each subscriber (the
    // batching collector started in init) takes the value, and an emit while nobody collects
    // returns at once and the value is lost.
    val swipeEvents = MutableSharedFlow<Any?>(0, 0, BufferOverflow.SUSPEND)
    // Saved through the SavedStateHandle, so the word pager's position survives recreation of the
    // process; it starts at 0 and both updateWordPosition and updateQuizIndex write it.
    val savedTabIndexState: MutableState<Int> by savedStateHandle.saveable(saver = autoSaver()) { mutableStateOf(0) }
    /** The drawer's tab (0 habit missions, 1 my study), apart from the word position above. */
    val currentTab = MutableStateFlow(0)
    val moneyBagsSource = getMoneyBagsUseCase.getDataFlow()
    val moneyBags = IndexedFlow(IndexedFlow(moneyBagsSource, 16), 13)
    val moneyBagAdVisible = getMoneyBagAdVisibleStateUseCase.getDataFlow()
    val pageCountState = MutableStateFlow(0)
    val referralCode = eventStateManager.eventStateFlow
    val eventResult = eventStateManager.eventQuizCountFlow
    val inputTextState = MutableStateFlow("")
    val isHintEnabledState = MutableStateFlow(false)
    val isTimerRunningState = MutableStateFlow(false)
    val moneyBagError = MutableStateFlow<Any?>(null)
    val isLockedState = MutableStateFlow(false)
    val lastUpdated = MutableStateFlow<Any?>(null)
    val missionIdState = MutableStateFlow<Any?>(null)
    val lastErrorState = MutableStateFlow<Any?>(null)

    init {
        MutableStateFlow<Any?>(null)
    }

    val missionCompleteSourceState = MutableStateFlow<List<Mission>?>(null)
    val isMissionDoneState = MutableStateFlow(false)
    val userMissions = MutableStateFlow<List<Any?>>(emptyList())
    val quizPhase = MutableStateFlow(QuizPhase.Quiz)
    val quizAnswerState = MutableStateFlow<QuizAnswerState?>(null)
    val reviewQuizAnswerState = MutableStateFlow<QuizAnswerState?>(null)
    // The value is the count of wrong attempts on today's quiz and is read back with an Int cast;
    // updateChanceCount stores the negation of its notify argument as the second field.
    val chanceCountState = MutableStateFlow(DrawerStateValue(0, false))
    val reviewChanceCount = MutableStateFlow(DrawerStateValue(0, false))
    // Starts closed; updateDrawerValue replaces it with the requested value and false as the
    // second field.
    val drawerState = MutableStateFlow(DrawerStateValue(DrawerValue.Closed, true))
    val isAdVisible = MutableStateFlow(false)
    // True only when the shown quiz has a daily queue index equal to the stored one: quiz 42
    // against stored 42 gives true, while quiz 42 against stored null or 41 gives false, and no
    // quiz gives false. It holds AdLoadStateNone until the first combined value and keeps the
    // upstream running for five seconds after the last collector leaves.
    val doublePointAdVisible = combine(
        quizState,
        getDoublePointAccumulateAdVisibleUseCase.createDataSource()
    ) { quiz, adQuizIdx -> quiz?.quiz_daily_queue_log_idx != null && quiz.quiz_daily_queue_log_idx == adQuizIdx
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AdLoadStateNone)
    // True only when a review quiz is loaded and the stored flag is exactly true; a null or false
    // flag gives false.
    val reviewDoublePointAdVisible = combine(
        reviewQuiz,
        getReviewQuizDoublePointAccumulateAdVisibleUseCase.createDataSource()
    ) { quiz, adVisible -> quiz != null && adVisible == true
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AdLoadStateNone)
    val missionCompleteEventState = MutableStateFlow<Any?>(null)
    // Assigned in the init block just below, which has to stay after userMissions because that
    // flow is read there.
    val missionCount: SharedFlow<Any?>

    // Counts the completed, unclaimed missions of userMissions against the mission data store and
    // shares the result. Replay 1 with an expiration of Long.MAX_VALUE keeps the last count for
    // new collectors even after the upstream stops, ten seconds after the last collector leaves.
    init {
        val missionStore = getMissionCompleteListUseCase.repo.missionStateManager
        missionCount = combine(
            userMissions,
            missionStore.dataStore.data
        ) { missions, prefs -> completedMissionCount(missions, prefs)
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(10000L, Long.MAX_VALUE), 1)
    }

    val isConfirmedState = MutableStateFlow(false)
    // Starts as true until the notifier's flow produces a value.
    val adVisibleFlow = UserIdxNotifier.buildFlow(adVisibleStateUseCase).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)
    val sideEffectState = MutableStateFlow<Any?>(null)
    val isAdShownState = MutableStateFlow(false)
    val isReviewModeState = MutableStateFlow(false)
    val isAutoNext = MutableStateFlow(false)
    val isBannerShownState = MutableStateFlow(false)
    val isPausedState = MutableStateFlow(false)
    /** True while the next quiz is being brought up; AdvanceQuizJob clears it. */
    val quizAdvancingState = MutableStateFlow(false)
    /** Set once the exit dialog has been shown (EnableFlagSetter). */
    val isExitDialogShownState = MutableStateFlow(false)
    /** One-shot lock-screen events, cleared together before the next step (DelayedFlagCoroutine). */
    val primaryEvent = MutableStateFlow<Any?>(null)
    val secondaryEvent = MutableStateFlow<Any?>(null)

    /** The word pager's position is kept in the saved tab index. */
    fun updateWordPosition(position: Int) {
        // updateQuizIndex writes here too, so the pager position and the word card index are one
        // value.
        savedTabIndexState.value = position
    }

    /** Loads the lock screen's data (missions and their states) in the caller's coroutine. */
    suspend fun loadLockscreenData() = LockscreenDataLoader(this).run()

    /** Writes the word pager's position to the store. */
    suspend fun saveWordPosition(store: app.prefs.WordPositionStore) = store.saveWordPosition(savedTabIndexState.value)

    /** The review quizzes still to answer; the first one is shown. */
    val missionListState = MutableStateFlow<List<Quiz>>(emptyList())

    /** Indexes of today's bookmarked words (today's tab, and the card's bookmark button); the cards' marks follow it. */
    val selectedQuizState = MutableStateFlow<List<Int>?>(null)

    /** Review quizzes not yet answered are in the queue again after a reload. */
    val pendingTabState = MutableStateFlow<ArrayList<Quiz>?>(null)

    init {
        MutableStateFlow(BannerType.Banner)
        // Startup work runs in its own coroutine, so the constructor does not wait for it.
        viewModelScope.launch { viewModelStartup(this@LockscreenViewModel) }
        // Swipe events are collected in batches of up to 10 within one second.
        BatchingFlow(IndexedFlow(swipeEvents, 16), 10, 1.toDuration(DurationUnit.SECONDS))
            .onEach { ProgressStepHandler(this)(it as List<Int>) }
            .launchIn(viewModelScope)
        // A StateFlow hands over its current value on collection, so CalendarTickCoroutine runs
        // once for the initial Calendar and then for each new value not equal to the last.
        selectedDateState.onEach(CalendarTickCoroutine(this)::run).launchIn(viewModelScope)
    }

    fun launchWordCheck(index: Int, list: List<*>) {
        // The index argument is not used; entries of the list that are not Int are dropped before
        // the rest go to syncList.
        viewModelScope.launch { postWordCheckUseCase.syncList(list.filterIsInstance<Int>()) }
    }

    suspend fun handleCorrectAnswer(choice: Int) {
        // Moves to the Answer phase, starts the money animation and resets the wrong-attempt count
        // to 0; choice is not used.
        quizPhase.emit(QuizPhase.Answer)
        updateMoneyAddAnimationStateUseCase.updateFlag(true)
        updateChanceCount(0, true)
    }

    suspend fun handleWrongAnswer(choice: Int) {
        // Example: with one wrong attempt stored, attempt becomes 2 and updateChanceCount chooses
        // between Quiz and LastQuizAnswerChance; one more wrong answer makes 3, which
        // updateChanceCount stores without that check, and the phase below becomes WrongAnswer.
        val attempt = (chanceCountState.value.value as Int) + 1
        updateChanceCount(attempt, true)
        // After the third wrong attempt the answer is revealed.
        if (attempt >= 3) {
            quizPhase.emit(QuizPhase.WrongAnswer)
        }
    }

    fun launchQuizUpdate(quiz: Quiz) {
        viewModelScope.launch { updateQuiz(quiz) }
    }

    val savedTabIndex: Int
        get() = savedTabIndexState.value

    fun selectAnswer(choice: Int) {
        // Choice 0 passes both guards below; choices 1 to 4 return early once that answer already
        // has a selection other than Default, and any other number has no selection and goes on.
        val state = quizAnswerState.value
        val selection = if (state != null) {
            when (choice) {
                1 -> state.answer1
                2 -> state.answer2
                3 -> state.answer3
                4 -> state.answer4
                else -> null
            }
        } else {
            null
        }
        if (choice > 0 && selection != null && selection != SelectionState.Default) {
            return
        }
        // Without a shown quiz nothing is launched.
        val currentQuiz = quizState.value ?: return
        // With two or more wrong attempts in the last-chance phase, further answers are held until
        // the phase changes, which the last-chance ad path does; choice 0 still goes through.
        if ((chanceCountState.value.value as Int) >= 2 && quizPhase.value == QuizPhase.LastQuizAnswerChance && choice != 0) {
            return
        }
        // Both steps are launched in this order on the same scope and may interleave at their
        // suspension points; neither waits for the other.
        viewModelScope.launch(block = QuizRefreshCoroutine(choice, currentQuiz, this))
        viewModelScope.launch(block = QuizAnswerSuspend(choice, currentQuiz, this))
    }

    fun openMoneyBag(index: Int, callback: () -> Unit) {
        viewModelScope.launch { LoadAndNotifyCoroutine(this@LockscreenViewModel, index, callback).run(this) }
    }

    // Runs the same LoadAndNotifyCoroutine as openMoneyBag with the bag index and callback.
    fun openMoneyBagWithAd(index: Int, callback: () -> Unit) {
        viewModelScope.launch { LoadAndNotifyCoroutine(this@LockscreenViewModel, index, callback).run(this) }
    }

    fun selectReviewAnswer(choice: Int) {
        val state = reviewQuizAnswerState.value
        val selection = if (state != null) {
            when (choice) {
                1 -> state.answer1
                2 -> state.answer2
                3 -> state.answer3
                4 -> state.answer4
                else -> null
            }
        } else {
            null
        }
        // Same guard as selectAnswer; the review quiz has no chance count and no last-chance
        // check.
        if (choice > 0 && selection != null && selection != SelectionState.Default) {
            return
        }
        val currentQuiz = reviewQuiz.value ?: return
        viewModelScope.launch(block = QuizProgressUpdater(currentQuiz, choice, this))
    }

    fun saveQuizIndex(index: Int) {
        runCatching {
            // Stores the index through setNowQuizVisibleIdxUseCase, the value the ad flags are
            // matched against.
            viewModelScope.launch { setNowQuizVisibleIdxUseCase(index) }
        }
    }

    fun loadQuiz() {
        viewModelScope.launch { LockscreenQuizLoader(this@LockscreenViewModel).run() }
    }

    fun confirm() {
        viewModelScope.launch { refreshLockscreen(true) }
    }

    fun setHintEnabled(enabled: Boolean) {
        viewModelScope.launch { isHintEnabledState.emit(enabled) }
    }

    fun setPaused(paused: Boolean) {
        viewModelScope.launch { isPausedState.emit(paused) }
    }

    val todayStudyWords
        get() = todayStudyWordList.value?.today_study_tab_list?.getOrNull(0)?.tab_data_list

    fun selectPage(page: Int) {
        viewModelScope.launch { loadTodayWordCount(page) }
    }

    suspend fun updateChanceCount(count: Int, notify: Boolean) {
        // An unchanged count returns before anything is emitted, so setting 2 twice does not read
        // the ad store again.
        if (chanceCountState.value.value == count) {
            return
        }
        chanceCountState.emit(DrawerStateValue(count, !notify))
        // Only the count 2 goes on to the last-chance check; any other count stops once the state
        // is stored.
        if (count != 2) {
            return
        }
        // On the last chance, the quiz stays open only if its last-chance ad was already shown.
        val lastChanceQuizIdx = getLastChanceAdVisibleUseCase.createDataSource().first()
        // Example: shown quiz 7 with stored 7 gives Quiz, while stored null or 8 gives
        // LastQuizAnswerChance, which selectAnswer then uses to hold answers.
        val isSameQuiz = lastChanceQuizIdx != null && quizState.value?.quiz_daily_queue_log_idx == lastChanceQuizIdx
        quizPhase.emit(if (isSameQuiz) QuizPhase.Quiz else QuizPhase.LastQuizAnswerChance)
    }

    fun onEventClick(routeType: String, actionRoute: String) {
        viewModelScope.launch { sendRequest(this@LockscreenViewModel, routeType, actionRoute) }
    }

    // This and the accessors below return the mutable flows themselves, so callers can set them as
    // well as read them; pausedState and quizIndexState hand theirs out typed as read-only.
    fun lockedState(): MutableStateFlow<Boolean> = isLockedState

    fun doublePointAdVisibleState() = doublePointAdVisible

    fun confirmedState(): MutableStateFlow<Boolean> = isConfirmedState

    fun pausedState(): StateFlow<Boolean> = isPausedState

    fun quizIndexState(): StateFlow<Int> = quizIndex

    // Each call combines missionCompleteSourceState with the mission data store into another
    // StateFlow starting at null, so calling it again builds a second one. A mission counts when
    // its status is "completed" and its stored state is not "rewarded", with a null id looked up
    // as 0, so two completed missions of which one is rewarded give 1.
    fun missionCompleteCountState(): StateFlow<Any?> {
        val missionStore = getMissionCompleteListUseCase.repo.missionStateManager
        val data = missionStore.dataStore.data
        val missionData = data
        val combined = combine(missionCompleteSourceState, missionData) { missions, prefs -> completedMissionCount(missions, prefs) }
        val filtered = IndexedFlow(combined, 16)
        return filtered.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    }

    fun quizAnswerStateFlow(): MutableStateFlow<QuizAnswerState?> = quizAnswerState

    fun quizPhaseState(): MutableStateFlow<QuizPhase> = quizPhase

    fun submittingState(): MutableStateFlow<Boolean> = isSubmittingState

    fun adVisibleState(): MutableStateFlow<Boolean> = isAdVisible

    fun loadMissions() {
        viewModelScope.launch { LoadWordsCoroutine(this@LockscreenViewModel).run() }
    }

    fun visibleState(): MutableStateFlow<Boolean> = isVisibleState

    fun quizState(): MutableStateFlow<Quiz?> = quizState

    fun selectedTabState(): MutableStateFlow<Any?> = selectedTab

    fun studyWordState(): MutableStateFlow<Any?> = studyWord

    fun todayStudyWordListState(): MutableStateFlow<TodayStudyWordList?> = todayStudyWordList

    fun reloadMissions() {
        viewModelScope.launch { LockscreenDataLoader(this@LockscreenViewModel).run() }
    }

    /** Missions the user has completed whose reward is not yet stored as claimed. */
    private fun completedMissionCount(missions: List<*>?, prefs: Preferences): Int =
        missions.orEmpty().filterIsInstance<Mission>().count { mission ->
            mission.status == "completed" &&
                prefs[MissionStateKeys.currentMapIdKey(mission.id ?: 0)] != "rewarded"
        }

    /** Stores the daily queue index of the quiz now shown, which the ad flags are matched against. */
    suspend fun setNowQuizVisibleIdxUseCase(idx: Int?) =
        setReviewQuizDoublePointAccumulateAdVisibleUseCase.repo.adVisibilityStore.updateNowQuizVisibleIdx(idx)

    /** Reports progress on the user's mission of [missionTypeId] for the given ids. */
    fun startMissionSync(missionTypeId: Int, ids: List<Int>) {
        // The update runs in its own coroutine; this returns at once.
        viewModelScope.launch { MissionStatusUpdater(this@LockscreenViewModel, missionTypeId, ids).update() }
    }

    fun setLoading(isLoading: Boolean) {
        // Set directly rather than emitted in a coroutine, so collectors see the new value as soon
        // as this returns.
        isLoadingState.value = isLoading
    }

    /** Reloads today's review quizzes (after the review push, or when the list is empty). */
    fun refreshTodayData() = loadQuiz()

    /** Loads today's study words, which then refreshes today's quiz. */
    suspend fun loadTodayQuiz() = loadStudyState(this)

    fun refreshMissionStatus() = loadMissions()

    /** Starts (again) the countdown to the next quiz; each tick writes its "mm:ss" text. */
    fun showTimer() {
        countdownJob?.cancel()
        // Cancelling first means a second call restarts the countdown rather than running a second
        // one next to the first.
        countdownJob = countdownTicker().onEach(TimeTextFormatter(this)::format).launchIn(viewModelScope)
    }

    /** Asks the lock screen to move its drawer to [value]. */
    suspend fun updateDrawerValue(value: DrawerValue) = drawerState.emit(DrawerStateValue(value, false))

    /** The drawer calendar's days: the mission states of each loaded date (LoadUniqueMissionStatesSuspend). */
    val missionStatusState = MutableStateFlow<List<com.melsanix.data.missions.MissionCalendarItemState>>(emptyList())

    // Today's words pages (word card, next, bookmark).
    /** Moves today's word card to [index] (the next and previous buttons). */
    fun updateQuizIndex(index: Int) = updateWordPosition(index)

    /** Reports the word just read: batched, it goes to the server's word check. */
    suspend fun emitDayValue(wordIdx: Int) = swipeEvents.emit(wordIdx)

    /** Indexes (as text) of today's bookmarked words, which the word cards' marks follow. */
    val bookmarkWords = selectedQuizState.map { ArrayList(it.orEmpty().map(Int::toString)) }

    /** Bookmarks the word, or takes its bookmark off, on the server; the word's flag follows the server's answer. */
    fun toggleBookmark(item: com.melsanix.data.study.StudyWordItem) {
        // A word without an index sends no request.
        val idx = item.word_idx ?: return
        viewModelScope.launch {
            val adding = !item.is_bookmark
            // Adding goes through submitStudyScore and removing through submitQuizScore, both
            // keyed by the word index.
            val result = if (adding) lockscreenRepository.submitStudyScore(idx) else lockscreenRepository.submitQuizScore(idx)
            // Only a successful result changes the item's flag and the bookmark list; on failure
            // both stay as they were.
            if (result.isSuccess) {
                item.is_bookmark = adding
                // Adding appends the index through AppendWordIndexSuspend in this coroutine;
                // removing goes through removeFromList.
                if (adding) AppendWordIndexSuspend(this@LockscreenViewModel, idx)(this) else removeFromList(idx)
            }
        }
    }

    // The quiz's ads (last chance, double points): the steps LockscreenActionLambda runs.
    /** Seconds left of the lock screen's ten-second countdown (LockscreenActionLambda step 2). */
    val remainingTime = MutableStateFlow(0L)

    fun setAdVisible(isVisible: Boolean) {
        // Set directly, not emitted, so the new value is visible as soon as this returns.
        isAdVisible.value = isVisible
    }

    fun setRemainingTime(seconds: Long) {
        remainingTime.value = seconds
    }

    /** Stops the money bags' add animation. */
    suspend fun disableAnimation() = updateMoneyAddAnimationStateUseCase.updateFlag(false)

    /** The last chance's ad was watched: the quiz takes one more answer (LoadQuizPreferenceSuspend). */
    suspend fun loadQuizPreference() = LoadQuizPreferenceSuspend(this)

    /** Checks today's quiz's answer [choice]. */
    fun checkAnswer(choice: Int) = selectAnswer(choice)

    /** Submits the review quiz's answer [choice]. */
    fun submitAnswer(choice: Int) = selectReviewAnswer(choice)
}
