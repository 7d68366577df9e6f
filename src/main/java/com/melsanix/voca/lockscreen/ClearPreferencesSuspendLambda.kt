package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.CashPreferences

suspend fun clearPreferences(cashPreferences: CashPreferences) {
    cashPreferences.dataStore.edit {
        // Sets the weekly counter flag to false rather than removing the key.
        it[app.prefs.PrefCfg.K_WEEKLY_COUNTER] = false
    }
}
