package app.shop.sheet

import androidx.compose.runtime.MutableState
import com.facebook.applinks.b_2
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository

suspend fun loadAdStateAction(
    adRepository: LockscreenSettingsStore,
    config: UserRepository,
    loadedState: MutableState<Boolean>,
    countSource: MutableState<Int>,
) {
    // A null read falls back to false and 0, so both states always hold a non-null value.
    loadedState.value = (b_2.x(adRepository.disableFlow) as Boolean?) ?: false
    countSource.value = (b_2.x(config.termsOfUseAgreeFlow) as Int?) ?: 0
}
