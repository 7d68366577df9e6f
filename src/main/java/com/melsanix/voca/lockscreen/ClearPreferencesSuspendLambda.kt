package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.CashPreferences

suspend fun clearPreferences(cashPreferences: CashPreferences) {
    cashPreferences.dataStore.edit {
        // Sets the review quiz's double-point flag to false rather than removing the key.
        it[app.prefs.CashPreferences.doublePointAccumulateReviewQuizKey] = false
    }
}
