package app.shop.sheet

import androidx.compose.runtime.MutableState
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import kotlinx.coroutines.flow.first

/**
 * Waits for the first value of each flow in turn and copies it into the UI state, using false or 0
 * when a flow emits null.
 */
suspend fun loadAdStateAction(
    adRepository: LockscreenSettingsStore,
    config: UserRepository,
    loadedState: MutableState<Boolean>,
    countSource: MutableState<Int>,
) {
    loadedState.value = (adRepository.disableFlow.first() as Boolean?) ?: false
    countSource.value = (config.cashFlow.first() as Int?) ?: 0
}
