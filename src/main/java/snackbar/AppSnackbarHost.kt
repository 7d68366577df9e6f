package snackbar

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * The app's snackbar host for a Scaffold: the material snackbar showing the message.
 */
val AppSnackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) }

/** The snackbar hosts the screens hand their Scaffold. */
object SnackbarHosts {
    val host: @Composable (SnackbarHostState) -> Unit = AppSnackbarHost
}

/**
 * A snackbar still showing when the screen leaves is dismissed, so it does not come back with the
 * next screen that uses this scaffold state.
 */
@Composable
fun SnackbarMessageEffect(scaffoldState: ScaffoldState) {
    DisposableEffect(scaffoldState) {
        onDispose { scaffoldState.snackbarHostState.currentSnackbarData?.dismiss() }
    }
}
