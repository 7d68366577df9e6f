/*
 * Logs a BenefitPage click event, then writes a null horoscope profile string to the route data
 * store.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import app.prefs.edit
import app.prefs.RouteRepository
import app.prefs.SetProfileStringPrefAction
import app.prefs.getRouteDataStore2

internal suspend fun saveHoroscopeBenefit(context: Context, viewModel: LockscreenViewModel) {
        viewModel.onEventClick("action", "BenefitPage")

        val repo = RouteRepository(getRouteDataStore2(context))
        repo.dataStore.edit(SetProfileStringPrefAction("horoscope", null))
    }
