/*
 * Exposes cash and double-point settings from one preferences DataStore as flows, and writes the
 * welcome and friend-invite cash amounts. Each flow emits again when the store changes. The two
 * cash flows emit null until a value has been written.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map

class CashPreferences(val dataStore: DataStore<Preferences>) {

    init {
        // data を参照するだけで Flow は保持しない
        dataStore.data
    }

    val welcomeCashFlow = dataStore.data.map { it[welcomeCashKey] }

    val friendInviteCashFlow = dataStore.data.map { it[friendInviteCashKey] }

    /**
     * True while the stored count is below 2, and a missing entry counts as 0. Nothing stored or 1
     * gives true; 2 or more gives false.
     */
    val doublePointAccumulateFlow = dataStore.data.map { (it[doublePointAccumulateKey] ?: 0) < 2 }

    /**
     * Defaults to true when the flag was never written.
     */
    val doublePointAccumulateReviewQuizFlow = dataStore.data.map { it[doublePointAccumulateReviewQuizKey] ?: true }

    val cash_flow_room_checker_me = booleanPreferencesKey("cash_flow_room_checker_me")

    companion object {
        @JvmField val welcomeCashKey = intPreferencesKey("WELCOME_CASH")

        @JvmField val friendInviteCashKey = intPreferencesKey("FRIEND_INVITE_CASH")

        @JvmField val doublePointAccumulateKey = intPreferencesKey("DOUBLE_POINT_ACCUMULATE")

        @JvmField val doublePointAccumulateReviewQuizKey = booleanPreferencesKey("DOUBLE_POINT_ACCUMULATE_REVIEW_QUIZ")

        @JvmField val horoscopeStateKey = booleanPreferencesKey("HOROSCOPE_STATE")
    }

    /**
     * Writes only the friend-invite cash value. The other entries in the store keep their values.
     */
    suspend fun updateCash(value: Int) {
        dataStore.edit {
            it[friendInviteCashKey] = value
        }
    }

    suspend fun updateWelcomeCash(value: Int) {
        // Like updateCash, this touches only its own key, in a single edit.
        dataStore.edit { it[welcomeCashKey] = value }
    }

}
