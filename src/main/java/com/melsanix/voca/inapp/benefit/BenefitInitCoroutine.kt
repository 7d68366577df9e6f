/*
 * Acts on a pending deep link once config has loaded. "horoscope" picks the overlay, the
 * returning-user page or the new-user page from the stored birth date, a count and a flag. The
 * shop key opens the configured shop link. Any other non-empty link matches no branch. Afterwards
 * the route data store is edited with RemoveKeyWriter.
 */
package com.melsanix.voca.inapp.benefit

import android.content.Context
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.config.BenefitConfigData
import kotlinx.coroutines.launch
import app.prefs.RemoveKeyWriter
import app.prefs.RouteRepository
import app.prefs.UserRepository
import app.prefs.getRouteDataStore2
import app.rules.ViewTextScanner
import app.data2.RewardConfigs
import kotlinx.coroutines.flow.first

internal suspend fun benefitInitCoroutine(
    config: State<BenefitConfigData?>,
    user: UserRepository,
    viewModel: BenefitViewModel,
    context: Context,
    deepLink: State<String?>,
    countState: State<String?>,
    flagState: State<Boolean?>,
) {
    // These early returns skip the final route edit, so the stored route stays untouched.
    if (config.value == null) return
    val link = deepLink.value ?: return
    if (link.isNullOrEmpty()) return

    when (link) {
        "horoscope" -> {
            // Takes only the first birth date value and suspends until the flow emits one.
            val info = user.birthDateFlow.first() as CharSequence?
            if (!info.isNullOrEmpty() && countState.value != "0" && countState.value != null) {
                if (flagState.value == true) {
                    viewModel.showOverlay()
                } else {
                    viewModel.navigate("FortuneStarOldUserPage/false")
                }
            } else {
                viewModel.navigate("FortuneStarNewUserPage")
                viewModel.refresh()
            }
        }
        "coupang" -> {
            val url = (ViewTextScanner.getConfigValue(RewardConfigs.benefitCoupang, null) as String?)?.ifEmpty { null }
                ?: "https://www.coupang.com"
            viewModel.openDeeplink(url)
        }
    }
    // This edit runs after either branch and also for an unmatched link.
    RouteRepository(getRouteDataStore2(context)).dataStore.edit(RemoveKeyWriter(null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
}
