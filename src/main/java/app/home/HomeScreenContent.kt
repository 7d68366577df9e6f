/*
 * Builds the home screen: a header row with a logo and two icons, a four-tab row, and a horizontal
 * pager whose pages come from HomeTabContent. Everything sits below a top padding equal to the top
 * edge of the window's visible frame. One pager state is shared by the tab row, the logo click,
 * the key-driven scroll and the page-view logging, so they all follow the page shown. An optional
 * roulette dialog is composed before the layout. The notification dot reads its alarm count from a
 * HomeViewModel fetched for the current activity.
 */
package app.home

import android.content.Context
import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.navgraph.DeepLinkNavigator
import app.config.OnboardingConfig
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import app.onboarding.ShowDialog
import app.banner.UiActionTask
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import app.prefs.LockscreenSettingsStore
import app.reminder.ReminderHelper.currentActivity
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HomeScreenContent(showRoulette: State<Boolean>, rouletteState: State<OnboardingConfig?>, scope: CoroutineScope, viewModel: HomeViewModel, navController: NavController, key: String, context: Context, rouletteHelper: LockscreenSettingsStore) {
    // The visible display frame is read again on every recomposition. Its top, in pixels, is the
    // space above the app's visible area, such as the status bar.
    val rect = Rect()
    val window = currentActivity().window
    window.decorView.getWindowVisibleDisplayFrame(rect)
    val statusBarHeight = rect.top

    // The dialog appears only when showRoulette is true, the config is non-null and its
    // userSignRoute equals "roulette". Confirming clears readyChannel and navigates to the
    // Roulette destination in a coroutine; dismissing only clears readyChannel.
    if (showRoulette.value) {
        rouletteState.value?.let { config ->
            if (config.userSignRoute == "roulette"){
                ShowDialog(config.roulettePrize, { viewModel.readyChannel.value = false; scope.launch { DeepLinkNavigator.navigateTo(context, navController, "Roulette", null) } }, { viewModel.readyChannel.value = false })
            }
        }
    }

    // top offset derived from the visible window frame
    val modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .padding(top = with(LocalDensity.current) { statusBarHeight.toDp() })
    Box(modifier = modifier) {
        // The count of four matches the four tab labels and the four index branches in
        // HomeTabContent.
        val pagerState = rememberPagerState { 4 }
        // This effect runs again whenever key changes. A numeric key such as "2" jumps to page 2
        // without animation; a non-numeric or empty key yields null and leaves the page unchanged.
        LaunchedEffect(key) { key.toIntOrNull()?.let { pagerState.scrollToPage(it) } }
        Column {

            Row(modifier = Modifier
                .fillMaxWidth()
                .height(64.dp), verticalAlignment = Alignment.CenterVertically) {
                val iconModifier = Modifier
                    .padding(start = 20.dp)
                    .height(24.dp)
                // weight(1f) gives the logo all the leftover width, which pushes both icon boxes
                // to the end of the row. Clicking the logo animates the pager to page 0
                // (LaunchCoroutineLambda kind 1).
                Image(
                    modifier = iconModifier
                        .weight(1f)
                        .clickable(onClick = LaunchCoroutineLambda(1, scope, pagerState)),
                    painter = painterResource(R.drawable.logo_inline),
                    contentDescription = null,
                    alignment = Alignment.CenterStart
                )
                Box(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { UiActionTask(context, scope, rouletteHelper, viewModel, 4)() },
                        painter = painterResource(R.drawable.item_phone),
                        contentDescription = null
                    )
                    // The tiny ON label is drawn centred over the phone icon, because Box stacks
                    // its children in order.
                    Text(
                        text = "ON",
                        style = AppFonts.typography.caption1Bold,
                        color = Color.Black,
                        fontSize = 5.sp,
                    )
                }

                Box(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .size(24.dp)
                        .clickable(onClick = LogAndNavigateToAlarmList(context, navController))
                ) {
                    // The activity is the ViewModelStoreOwner and the key is fixed, so every
                    // lookup with that owner and key returns the same instance while the activity
                    // lives.
                    val homeViewModel: HomeViewModel = androidx.lifecycle.viewmodel.compose.viewModel(viewModelStoreOwner = currentActivity(), key = "HomeViewModel")
                    val listState = homeViewModel.homeInfo.collectAsStateWithLifecycle()
                    // A null homeInfo counts as zero alarms, so the dot stays hidden until data
                    // arrives. For example, an alarm_cnt of 3 draws a 4 dp black dot in the
                    // top-end corner.
                    val alarmCnt = listState.value?.alarm_cnt ?: 0
                    if (alarmCnt > 0) {
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .size(4.dp)
                                .clip(CircleShape)
                                .background(ColorPalette.Black)
                                .align(Alignment.TopEnd)
                        )
                    }
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.item_notifications),
                        contentDescription = null
                    )
                }
            }
            val tabs = listOf("홈", "학습노트", "학습통계", "설정")

            // selectedTabIndex follows pagerState.currentPage, so swiping the pager also moves the
            // highlighted tab and its indicator.
            TabRow(
                modifier = Modifier.fillMaxWidth(),
                selectedTabIndex = pagerState.currentPage,
                indicator = { tabPositions ->
                    TabIndicatorComposable(pagerState, tabPositions)
                },
                divider = DividerPreviewComposable)
            { TabListContent(tabs, pagerState, scope)
            }
            // Each page change logs that page's screen view (see analyticsSettings).
            LaunchedEffect(pagerState.currentPage) { analyticsSettings(pagerState)(FirebaseAnalytics.getInstance(context)) }

            // weight(1f) gives the pager the height left below the header and the tabs. Each page
            // builds a new HomeTabContent and passes its page index, which selects the screen.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                HomeTabContent(navController, scope, pagerState).invoke(page)
            }
        }
    }
}
