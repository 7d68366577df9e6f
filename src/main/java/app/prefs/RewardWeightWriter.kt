/*
 * Serialises reward amount and weight pairs as a JSON array string and stores it under
 * REWARD_CASH_WEIGHT_RANGE_ plus the suffix.
 */
package app.prefs

import androidx.datastore.preferences.core.stringPreferencesKey

import androidx.datastore.preferences.core.MutablePreferences
import app.ads.data.Pair2
import org.json.JSONArray
import org.json.JSONObject

class RewardWeightWriter(
    val keySuffix: String,
    val weights: List<Pair2>
) {
    fun write(preferences: MutablePreferences) {
        val key = stringPreferencesKey("REWARD_CASH_WEIGHT_RANGE_$keySuffix")
        val entries = ArrayList<JSONObject>(weights.size)
        for (pair in weights) {
            val entry = JSONObject()
            entry.put("amount", pair.amount)
            entry.put("weight", pair.weight)
            entries.add(entry)
        }
        val array = JSONArray()
        for (entry in entries) {
            array.put(entry)
        }
        // Each element is an object with amount and weight fields, in list order. An empty list
        // stores "[]".
        preferences[key] = array.toString()
    }
}
