/*
 * Reads the light_reward_video_cash_standard key as a Long; a remote 0 yields defValue, which the
 * constructor sets to 0L.
 */
package app.data2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class RewardVideoCashStandardConfig :
    KeyedValue<Long>("light_reward_video_cash_standard", 0L) {
    override fun execute(value: FirebaseRemoteConfigValue, defValue: Long): Long {
        val remote = value.asLong()
        return if (remote == 0L) defValue else remote
    }
}
