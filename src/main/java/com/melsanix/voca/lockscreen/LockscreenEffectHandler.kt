package com.melsanix.voca.lockscreen

import androidx.navigation.NavOptionsBuilder
import app.prefs.EventPreferences
import app.prefs.SetStringPrefAction
import app.prefs.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Options for opening the roulette event page: a single top entry, and the roulette id saved in the
 * event store (event_roulette_id).
 */
class LockscreenEffectHandler(
    private val scope: CoroutineScope,
    private val eventPreferences: EventPreferences,
    private val rouletteId: String,
    private val viewModel: LockscreenViewModel,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
        scope.launch { eventPreferences.dataStore.edit(SetStringPrefAction(rouletteId, null)) }
    }
}
