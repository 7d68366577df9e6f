/*
 * Shows the text-to-speech speed page. speedScreen reads the stored speed from the settings
 * DataStore and lists three fixed choices under a top bar with a back action, each row drawn by
 * speedOption. A choice is checked only when the stored float equals its value exactly. Tapping a
 * choice runs a SettingLaunchLambda that holds the screen's coroutine scope, the store and that
 * choice's index.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.melsanix.voca.R
import app.theme.ColorPalette
import app.theme.AppFonts
import app.prefs.StudySettingsStore
import app.prefs.settingDataStore
import app.login.ui.TopBarWithBack

/**
 * One full-width row in which the label takes all spare width through weight, so the radio icon
 * sits at the right edge.
 */
@Composable
fun speedOption(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 20.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = AppFonts.typography.body2Medium
        )
        Icon(
            painter = painterResource(
                id = if (selected) R.drawable.item_radiobutton_checked
                else R.drawable.item_radiobutton_unchecked
            ),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (selected) Color.Black else ColorPalette.Tone07
        )
    }
}
@Composable
fun speedScreen(navController: NavController){
    val context = LocalContext.current
    val studySettingsStore = StudySettingsStore(context.settingDataStore)
    // Starts at 1.0f before the store emits, so Normal shows as checked on the first draw.
    val speedFlow = studySettingsStore.ttsSpeedFlow.collectAsStateWithLifecycle(1.0f)
    val coroutineScope = rememberCoroutineScope()

    // The effect is keyed on the speed value, so each stored change cancels the running effect and
    // starts SettingFontSizeEffect again with the speed state.
    LaunchedEffect(speedFlow.value) { SettingFontSizeEffect(speedFlow, null).invokeSuspend(Unit) }

    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        ){
        // The title comes from the speed string, and back is handled by a NavigateBackAction
        // wrapping the nav controller.
        TopBarWithBack(stringResource(R.string.tts_setting_speed), 0, NavigateBackAction(navController,10))
        // The rows map 0.8f, 1.0f and 1.2f to indices 0, 1 and 2. Matching is exact, so a stored
        // 1.1f checks no row.
        speedOption(stringResource(R.string.slow), speedFlow.value == 0.8f, SettingLaunchLambda(coroutineScope, studySettingsStore, 0))
        // Normal is also checked when the value is null.
        speedOption(stringResource(R.string.normal), speedFlow.value == 1.0f || speedFlow.value == null, SettingLaunchLambda(coroutineScope, studySettingsStore, 1))
        speedOption(stringResource(R.string.fast), speedFlow.value == 1.2f, SettingLaunchLambda(coroutineScope, studySettingsStore, 2))
    }
}
