/*
 * Works as a click handler that picks a settings action by index and launches it in jobScope, so
 * invoke returns without waiting for it.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.StudySettingsStore

class SettingScaffoldActionLambda(
    private val jobScope: CoroutineScope,
    private val settingStore: StudySettingsStore,
    private val scaffoldState: ScaffoldState,
    private val flagState: MutableState<Int?>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 calls applyTheme, 1 and 2 run their job classes, and every other value, negative
        // ones included, runs ApplyExpandSnackbar.
        when (index) {
            0 -> jobScope.launch { applyTheme(settingStore, scaffoldState, flagState) }
            1 -> jobScope.launch { DarkModeApplyJob(settingStore, scaffoldState, flagState)() }
            2 -> jobScope.launch { ApplyCollapseSnackbar(settingStore, scaffoldState, flagState)() }
            else -> jobScope.launch { ApplyExpandSnackbar(settingStore, scaffoldState, flagState)() }
        }
    }
}
