/*
 * Builds the drawer's habit page and claims mission rewards. DrawerScreen reads the nickname, cash
 * and referral code from the user data store and the missions and today's words from the shared
 * lock screen view model. It lays them out in one scrolling column: header, menu, mission list and
 * calendar. DrawerHeader, DrawerMenu, MissionGrid and MissionListCard only draw and report taps.
 * DrawerScreen wires those taps to actions. requestMissionReward opens the waiting dialog, asks
 * the server for a completed mission's cash, emits the result and reloads the missions.
 */
package com.melsanix.voca.lockscreen.drawer

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.share.AnalyticsLogger
import app.mission.dialog.MissionState
import app.mission.ui.HabitMissionTitle
import app.mission.ui.MissionCard
import app.missions.model.Mission
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import app.theme.AppFonts
import app.theme.ColorPalette
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.missions.MissionReward
import com.melsanix.voca.R
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.OpenMainAction
import com.melsanix.voca.lockscreen.sharedLockscreenViewModel
import app.flow.CommonResponse
import kotlinx.coroutines.launch

/**
 * The drawer's habit page: the header with the profile, the cash and the drawer menu, then the
 * habit missions; a completed mission's card claims its reward through [onMissionClick].
 */
@Composable
fun DrawerScreen(
    drawerState: DrawerSwipeState,
    navController: NavController?,
    onMissionClick: (Mission) -> Unit,
) {
    // The context serves the repository, the click actions and analytics, and it is finished as an
    // Activity when the main app opens.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val viewModel = sharedLockscreenViewModel()
    val userRepository = UserRepository(context.userInfoDataStore)
    // Each of these three is null until the data store emits, so the header first shows an empty
    // nickname and "0 캐시".
    val nickname by userRepository.nicknameFlow.collectAsStateWithLifecycle(initialValue = null)
    val cash by userRepository.cashFlow.collectAsStateWithLifecycle(initialValue = null)
    val referralCode by userRepository.referralCdFlow.collectAsStateWithLifecycle(initialValue = null)
    // The missions can be null before the first load, which is why the list below takes
    // missions.orEmpty().
    val missions by viewModel.missionCompleteSourceState.collectAsStateWithLifecycle()
    val todayWords by viewModel.todayStudyWordList.collectAsStateWithLifecycle()
    // The page scrolls as a single column under one scroll state, so the header and menu scroll
    // away with the missions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, end = 20.dp, bottom = 100.dp)
    ) {
        MyStudyHeader(scope, drawerState)
        // The profile tap and the shopping tap below both open the main app through
        // OpenMainAction, one with 1 and the other with 2.
        DrawerHeader(
            nickname = nickname,
            cash = cash,
            onProfileClick = OpenMainAction(context, scope, viewModel, 1),
            onCashClick = CashHistoryNavigation(context, navController),
        )
        // The route "LanreRix" passes 0 to DrawerClickAction and any other route passes 1. For
        // example, "StudyChart" gives 1. A missing referral code is copied as an empty string.
        DrawerMenu(
            onShoppingClick = OpenMainAction(context, scope, viewModel, 2),
            onNavigate = { route -> DrawerClickAction(context, { navController?.navigate(it as String) }, if (route == "LanreRix") 0 else 1)() },
            onReferralClick = { DrawerClickAction2(context, referralCode ?: "", 0)() },
            onCategoryClick = { DrawerClickAction2(viewModel, context)() },
            onOpenAppClick = {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(context), connectLogger)
                DrawerClickAction2.startActivitySafely(context, Intent(context, MainActivity::class.java))
                (context as? Activity)?.finish()
            },
        )
        HabitMissionTitle(Modifier.padding(top = 24.dp, bottom = 12.dp))
        // The tapped index is looked up in the same missions list, and an index outside it gives
        // null, so nothing is claimed.
        ListContentComposable(0, missions.orEmpty(), todayWords?.today_study_name) { index, _ ->
            missions?.getOrNull(index)?.let(onMissionClick)
        }
        // The month's calendar of study days under the missions; the range it shows
        // loads those days' mission states, as DrawerTabChangeEffect does.
        val calendarDays by viewModel.missionStatusState.collectAsStateWithLifecycle()
        app.mission.ui.MissionCalendar(Modifier.padding(top = 24.dp), calendarDays, { start, end ->
            viewModel.viewModelScope.launch { com.melsanix.voca.lockscreen.LoadUniqueMissionStatesSuspend(viewModel, start, end) }
        })
    }
}

/** The signed-in user's nickname (opens the profile) and cash (opens the cash history). */
@Composable
fun DrawerHeader(
    nickname: String?,
    cash: Int?,
    onProfileClick: () -> Unit,
    onCashClick: () -> Unit,
) {
    // SpaceBetween pins the nickname to the left edge and the cash to the right edge.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(nickname ?: "", modifier = Modifier.clickable(onClick = onProfileClick), style = AppFonts.typography.subtitle1Bold)
        Text("${cash ?: 0} 캐시", modifier = Modifier.clickable(onClick = onCashClick), style = AppFonts.typography.subtitle1Bold.copy(color = ColorPalette.Tone10))
    }
}

/** The drawer menu: shopping, study notes, statistics, the referral code, categories, the main app. */
@Composable
fun DrawerMenu(
    onShoppingClick: () -> Unit,
    onNavigate: (String) -> Unit,
    onReferralClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onOpenAppClick: () -> Unit,
) {
    // The order of the pairs is the order of the menu rows on screen.
    val items = listOf(
        "쇼핑" to onShoppingClick,
        stringResource(R.string.study_note) to { onNavigate("LanreRix") },
        stringResource(R.string.study_chart) to { onNavigate("StudyChart") },
        "추천인 코드 복사" to onReferralClick,
        "학습 카테고리" to onCategoryClick,
        "앱 열기" to onOpenAppClick,
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEach { (label, onClick) ->
            Text(
                label,
                modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 10.dp),
                style = AppFonts.typography.body1Regular
            )
        }
    }
}

/** The habit missions two to a row, each as its mission card; a tap reports the mission's index. */
@Composable
fun MissionGrid(missions: List<Mission>, title: String?, onClick: (Int, Int?) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The index is row * 2 + column. For example, five missions chunk into rows [0,1], [2,3]
        // and [4], and the last card, at row 2 and column 0, reports index 4.
        missions.chunked(2).forEachIndexed { row, pair ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                pair.forEachIndexed { column, mission ->
                    MissionCard(Modifier.weight(1f), title, mission) { onClick(row * 2 + column, mission.id) }
                }
                // The spacer takes the empty half, so a lone card in the last row keeps the same
                // width as the paired cards above it.
                if (pair.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/** The habit missions one under another, each as its mission card; a tap reports its index. */
@Composable
fun MissionListCard(missions: List<Mission>, title: String?, onClick: (Int, Int?) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Here the reported index is simply the mission's position in the list.
        missions.forEachIndexed { index, mission ->
            MissionCard(Modifier.fillMaxWidth(), title, mission) { onClick(index, mission.id) }
        }
    }
}

/**
 * Claims a completed mission's reward: the request shows the waiting dialog, and the cash the
 * server grants (or -1 when the claim fails) goes to the view model's side effect; then the habit
 * missions reload, so the card shows the server's new status.
 */
internal fun requestMissionReward(viewModel: LockscreenViewModel, requestState: MutableState<MissionState?>, mission: Mission) {
    // Any status other than "completed" returns at once, and the request state is left as it was.
    if (mission.status != "completed") return
    // Setting this state shows the waiting dialog before the request starts. A null typeId becomes
    // 0.
    requestState.value = MissionState(mission.typeId ?: 0, null)
    viewModel.viewModelScope.launch {
        // The mission's id is passed as both ends of the range, so only that one mission is
        // claimed.
        val result = viewModel.missionCompleteUseCase.fetchRange(mission.id ?: 0, mission.id ?: 0)
        // A reward exists only when the call succeeded, returned a CommonResponse with code 20000
        // and carried MissionReward data. Anything else gives null.
        val reward = (result.getOrNull() as? CommonResponse<*>)?.takeIf { it.code == 20000 }?.data as? MissionReward
        // Any failure emits -1, for example a response whose code is not 20000. Otherwise the
        // granted cash is emitted.
        viewModel.sideEffectState.emit(reward?.cash ?: -1)
        // The missions reload after the emit, so the claimed card picks up the server's new
        // status.
        viewModel.loadMissions()
    }
}
