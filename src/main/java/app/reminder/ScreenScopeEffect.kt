package app.reminder

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The short messages posted for the snackbar of the screen on show. */
object SnackbarMessages {
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
}

/** Shows each posted message in this screen's snackbar until the returned job is cancelled. */
fun ScreenScope.createEffect(): Job = scope.launch {
    SnackbarMessages.messages.collect { DismissSnackbarAction(scaffoldState, it)() }
}
