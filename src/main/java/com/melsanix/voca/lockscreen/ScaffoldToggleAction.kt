package com.melsanix.voca.lockscreen

import androidx.compose.material.ScaffoldState
import app.helpers.i0_2
import tg.b_2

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
                b_2.w(scope, null, null, BookmarkSnackbarJob(b, scaffoldState, null), 3)
            }
            else -> {
                b_2.w(scope, null, null, SnackbarMessageCoroutine(b, scaffoldState, null), 3)
            }
        }
    }
}
