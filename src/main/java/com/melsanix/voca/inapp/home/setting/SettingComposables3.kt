/*
 * Provides a selectable radio-style row and a lockscreen settings screen. The screen builds three
 * preference stores from the context and collects their flows as lifecycle-aware state. It passes
 * the stores, one bottom-sheet state, a nullable selection holder, one coroutine scope and a keyed
 * view model to both the sheet content and the main content.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import viewmodel.currentViewModelStoreOwner
import androidx.navigation.NavController
import com.melsanix.voca.R
import app.prefs.lockscreenOffTimeDataStore as LockscreenOffTimeManager2
import app.prefs.LockscreenSettingsStore
import app.prefs.StudySettingsStore
import app.prefs.UserRepository
import app.prefs.settingDataStore as settingDataStore2
import app.prefs.userInfoDataStore
import app.theme.AppFonts.typography as AppTypography
import app.theme.ColorPalette

/**
 * Every visual part switches on selected: black fill, white icon and white bold text when true;
 * Tone07 fill, Tone05 icon and black medium text when false.
 */
@Composable
fun RadioOption(
    selected: Boolean,
    title: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Clipping before background and clickable cuts both the fill and the touch ripple to the 10dp
    // corners.
    Row(
        modifier = modifier
            .size(52.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(
                when (selected) {
                    true -> Color.Black
                    false -> ColorPalette.Tone07
                }
            )
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(
                id = when (selected) {
                    true -> R.drawable.item_radiobutton_checked
                    false -> R.drawable.item_radiobutton_unchecked
                }
            ),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, end = 10.dp),
            tint = when (selected) {
                true -> Color.White
                false -> ColorPalette.Tone05
            }
        )
        Text(
            text = title,
            color = when (selected) {
                true -> Color.White
                false -> Color.Black
            },
            style = when (selected) {
                true -> AppTypography.caption1Bold
                false -> AppTypography.caption1Medium
            }
        )
    }
}

@Composable
fun LockscreenSettingScreen(
    navController: NavController
) {
    val context = LocalContext.current
    // Each store wraps a preferences data store reached through an extension property on the
    // context.
    val themeRepo = LockscreenSettingsStore(context.LockscreenOffTimeManager2)
    val dataRepo = StudySettingsStore(context.settingDataStore2)
    val preferenceRepo = UserRepository(context.userInfoDataStore)
    // Callers using the same owner and the key SettingViewModel receive the same instance, so its
    // state outlives this composable.
    val viewModel: SettingViewModel = viewModel(currentViewModelStoreOwner(), "SettingViewModel")
    // Until the first emission stateM is null while sound and vibrate read true; collection pauses
    // while the lifecycle is below STARTED.
    val stateM = themeRepo.disableFlow.collectAsStateWithLifecycle(initialValue = null)
    val stateN = dataRepo.soundSettingFlow.collectAsStateWithLifecycle(initialValue = true)
    val stateP = dataRepo.vibrateSettingFlow.collectAsStateWithLifecycle(initialValue = true)
    // Starts null, meaning nothing chosen yet, and is kept across recompositions and handed to the
    // sheet content.
    val selectedState = remember { mutableStateOf<Int?>(null) }
    // Starts hidden; skipHalfExpanded makes showing go straight to fully expanded.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // One scope tied to this composition serves both sheet and content, so work either launches is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Surface {
        // Only the top corners are rounded, fitting a sheet that rises from the bottom edge.
        val shape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp)
        ModalBottomSheetLayout(
            sheetContent = {
                SettingSheetContent(
                    context = context,
                    sheetState = sheetState,
                    selectedState = selectedState,
                    themeRepo = themeRepo,
                    preferenceRepo = preferenceRepo,
                    viewModel = viewModel,
                    coroutineScope = coroutineScope
                )
            },
            content = {
                SettingContentLambda3(
                    controller = navController,
                    startScreenDisabled = stateM,
                    context = context,
                    scope = coroutineScope,
                    bottomSheetState = sheetState,
                    lockscreenStore = themeRepo,
                    settingsRepo = preferenceRepo,
                    viewModel = viewModel,
                    soundEnabled = stateN,
                    toggleHandler = dataRepo,
                    vibrateEnabled = stateP
                )()
            },
            sheetState = sheetState,
            sheetShape = shape
        )
    }
}
