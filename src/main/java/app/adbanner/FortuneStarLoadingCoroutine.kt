/*
 * Starts FetchMoneyBagItem with the star amount in the view model's scope, then clears the
 * horoscope state flag. Because launch returns at once, the flag write does not wait for the
 * fetch.
 */
package app.adbanner

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.melsanix.voca.ui.ad.dialog.FortuneStarLoadingDialogViewModel
import kotlinx.coroutines.launch
import app.prefs.CashPreferences

class FortuneStarLoadingCoroutine(
    private val viewModel: FortuneStarLoadingDialogViewModel,
    private val settingsStore: CashPreferences,
    private val starAmount: MutableState<Int>,
) {
    suspend operator fun invoke() {
        // The amount is read once here, so later changes to starAmount never reach the launched
        // fetch.
        val amount = starAmount.value
        viewModel.viewModelScope.launch {
            FetchMoneyBagItem(viewModel, amount).invoke(this)
        }
        settingsStore.dataStore.edit { preferences ->
            preferences[CashPreferences.horoscopeStateKey] = false
        }
    }
}
