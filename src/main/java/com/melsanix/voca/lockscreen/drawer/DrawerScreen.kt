/*
 * Hosts the lockscreen drawer and draws its two-tab bottom bar. DrawerHost takes the shared
 * LockscreenViewModel and watches its side-effect flow. It copies any Int result into local state
 * and passes that, with the mission request, toast helper and user repository, to
 * LockscreenDrawerContent under a forced left-to-right layout. BottomBar keeps no state: the
 * caller passes the selected index and gets taps back as 0 or 1.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.DrawerSwipeState as LockscreenDrawerState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.sharedLockscreenViewModel
import app.mission.dialog.MissionState
import app.toast.ToastHelper
import app.theme.AppFonts
import app.theme.ColorPalette
import app.prefs.UserRepository
import app.prefs.userInfoDataStore

@Composable
fun DrawerHost(
    drawerState: LockscreenDrawerState,
    navController: NavController?,
    initialOverlayReady: Boolean? = false
) {
    val viewModel: LockscreenViewModel = sharedLockscreenViewModel()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val userRepo = UserRepository(context.userInfoDataStore)
    // Collection pauses while the lifecycle is below STARTED, so values emitted meanwhile show up
    // only as the latest one once it resumes.
    val sideState = viewModel.sideEffectState.collectAsStateWithLifecycle()
    // The mission whose reward was asked for, and the cash its claim brought (null while it runs).
    val requestState = remember { mutableStateOf<MissionState?>(null) }
    val countState = remember { mutableStateOf<Int?>(null) }
    val toastState = remember { mutableStateOf(ToastHelper()) }

    // Keyed on the side-effect value, this reruns on each change; any non-Int value, null
    // included, resets countState, so 50 stores 50 but a String stores null.
    LaunchedEffect(sideState.value) {
        countState.value = sideState.value as? Int
    }

    // Forces Ltr for everything the drawer content lays out, whatever direction the device locale
    // uses.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The trailing () invokes what LockscreenDrawerContent returns, inside the provider so it
        // sees Ltr; the word list and category start empty and null and are remembered across
        // recompositions.
        LockscreenDrawerContent(
            context = context,
            viewModel = viewModel,
            requestState = requestState,
            countState = countState,
            scope = scope,
            dataSource = drawerState,
            notifierState = toastState,
            wordListState = remember { mutableStateOf(emptyList()) },
            categoryState = remember { mutableStateOf(null) },
            navController = navController,
            index = 0,
            callback = userRepo
        )()
    }
}

/**
 * index only picks which tab looks selected; onClick reports 0 for the left column and 1 for the
 * right, and the caller must feed the new index back.
 */
@Composable
fun BottomBar(
    modifier: Modifier,
    index: Int,
    onClick: (Int) -> Unit
) {
    // The Box stacks the full-width background image under the row of tabs.
    Box(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.drawer_bottom_bar),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )

        // Pinned to the bottom at 66dp tall; weight 1f on each column splits the width evenly
        // between the two tabs.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(66.dp)
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tab 0 shows the bk icon and unspecified text colour when index is 0, otherwise the
            // gr icon and Tone04.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onClick(0) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(if (index == 0) R.drawable.bottom_bar_habit_bk_icon else R.drawable.bottom_bar_habit_gr_icon),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.habit_mission),
                    style = AppFonts.typography.caption1Medium,
                    color = if (index == 0) Color.Unspecified else ColorPalette.Tone04
                )
            }
            // Tab 1 follows the same rule for index 1, so any other index, such as 2, leaves both
            // tabs unselected.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onClick(1) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(if (index == 1) R.drawable.bottom_bar_study_bk_icon else R.drawable.bottom_bar_study_gr_icon),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.my_study),
                    style = AppFonts.typography.caption1Medium,
                    color = if (index == 1) Color.Unspecified else ColorPalette.Tone04
                )
            }
        }
    }
}
