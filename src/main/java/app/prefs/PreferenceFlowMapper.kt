/*
 * Wraps a downstream collector and converts each emitted value according to mode before passing it
 * on.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.speech.SpeechRequestKey
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val keyName: String,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Expects Preferences and looks up a string key built from keyName: keyName "A" reads
            // REWARD_CASH_WEIGHT_RANGE_A and emits its value, or null if unset.
            0 -> {
                val prefs = value as Preferences
                val rewardWeight = "REWARD_CASH_WEIGHT_RANGE_$keyName"
                val rewardWeightKey = stringPreferencesKey(rewardWeight)

                // 프리퍼런스 데이터스토어에서 리워드 가중치 범위 값 가져오기
                val rewardWeightValue = prefs[rewardWeightKey]
                downstream.emit(rewardWeightValue)
            }
            else -> {

                // Every mode other than 0 lands here; emits true only for a non-null value whose
                // unitKey equals keyName.
                val entity = value as SpeechRequestKey?
                val result = if (entity != null) entity.unitKey == keyName else false

                downstream.emit(result)
            }
        }
    }
}
