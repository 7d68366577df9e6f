/*
 * Replaces any visible snackbar with msg, labelled "toast"; dismissing first keeps the new one
 * from waiting behind the current one.
 */
package app.reminder

import androidx.compose.material.ScaffoldState

class DismissSnackbarAction(private val scaffoldState: ScaffoldState, private val msg: String) {
    suspend operator fun invoke() {
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        scaffoldState.snackbarHostState.showSnackbar(msg,"toast")
    }
}
