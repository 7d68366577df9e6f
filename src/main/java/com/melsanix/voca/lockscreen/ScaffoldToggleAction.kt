package com.melsanix.voca.lockscreen

import kotlinx.coroutines.launch
import androidx.compose.material.ScaffoldState
import app.helpers.i0_2

// Launches one of two scaffold jobs with the given flag.
class ScaffoldToggleAction(
    private val scope: i0_2,
    private val scaffoldState: ScaffoldState,
    private val kind: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        // kind 0 launches BookmarkSnackbarJob, every other value SnackbarMessageCoroutine; the
        // flag is passed through unchanged.
        when (kind) {
            0 -> {
                scope.launch(block = BookmarkSnackbarJob(b, scaffoldState, null))
            }
            else -> {
                scope.launch(block = SnackbarMessageCoroutine(b, scaffoldState, null))
            }
        }
    }
}
