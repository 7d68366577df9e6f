package app.reminder

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/** The snackbar host of screens whose reminder messages [ReminderHelper.collectMessages] shows. */
val reminderSnackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) }
