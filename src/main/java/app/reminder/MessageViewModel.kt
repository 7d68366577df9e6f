package app.reminder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The loading flag and the one-shot error message that the main activity shows for the view models
 * that share it (a spinner dialog while [isLoading], a toast for each [message]).
 */
class MessageViewModel {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val isLoading = MutableStateFlow(false)

    val message = MutableStateFlow<String?>(null)

    fun postMessage(text: String) {
        message.value = text
    }

    fun showMessage(text: String) = postMessage(text)

    suspend fun dismissError() {
        message.emit(null)
    }
}
