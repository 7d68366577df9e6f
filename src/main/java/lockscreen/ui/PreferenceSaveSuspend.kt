/*
 * Suspends while the repository's DataStore stores false under its cash_flow_room_checker_me key.
 */
package lockscreen.ui

import androidx.datastore.preferences.core.edit

import app.prefs.CashPreferences

suspend fun PreferenceSaveSuspend(repo : CashPreferences) {
        repo.dataStore.edit {
            it[repo.cash_flow_room_checker_me] = false
        }
}
