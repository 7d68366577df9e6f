/*
 * Saves a flag set under one of three data-store keys, chosen once by kind; calling the object
 * performs the save. Kind 0 matches the key AdDialog reads, so the dialog's writes come back
 * through its flow.
 */
package ads.ui

import app.prefs.AdStateConfigRepository
import bitflags.FlagSet2

class StateConfigSaver(
    private val store: AdStateConfigRepository,
    private val kind: Int
) : (FlagSet2) -> Unit {
    private fun saveConfig(state: FlagSet2) {
        // Any kind other than 0 or 1, such as 7, goes to the mission key.
        val storeKey = when (kind) {
            0 -> "interstitial_point_double_state_config"  // INTERSTITIAL
            1 -> "reward_video_dialog_ad_state_config"     // REWARD
            else -> "mission_complete_dialog_ad_state_config" // MISSION
        }
        store.saveAdStateConfig(storeKey, state)
    }

    override fun invoke(state: FlagSet2) {
        saveConfig(state)
    }
}
