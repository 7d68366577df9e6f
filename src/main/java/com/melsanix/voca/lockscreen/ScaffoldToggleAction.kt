/*
 * Turns a boolean callback into a coroutine launched in the given scope. Kind 0 runs
 * bookmarkSnackbar and any other kind runs toastMessage, each with the flag and the scaffold
 * state.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.launch
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

// Launches one of two scaffold jobs with the given flag.
class ScaffoldToggleAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val kind: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        when (kind) {
            0 -> {
                scope.launch { bookmarkSnackbar(b, scaffoldState) }
            }
            else -> {
                scope.launch { toastMessage(b, scaffoldState) }
            }
        }
    }
}
