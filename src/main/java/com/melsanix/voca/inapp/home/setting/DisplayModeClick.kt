package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import app.prefs.StudySettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click on a mode card of the background page: kind 0 light and 1 dark quiz box, kind 2 folded
 * and 3 unfolded word notes; each stores the mode and shows its snackbar.
 */
class DisplayModeClick(
    private val scope: CoroutineScope,
    private val store: StudySettingsStore,
    private val scaffoldState: ScaffoldState,
    private val modeState: State<Int?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            when (kind) {
                0 -> applyTheme(store, scaffoldState, modeState)
                1 -> DarkModeApplyJob(store, scaffoldState, modeState)()
                2 -> ApplyCollapseSnackbar(store, scaffoldState, modeState)()
                else -> ApplyExpandSnackbar(store, scaffoldState, modeState)()
            }
        }
    }
}
