/*
 * Holds one shared lenient Json instance and a remote-config accessor per key: four read strings
 * and one reads a Long.
 */
package app.data2

import kotlinx.serialization.json.Json

/** Remote-config accessors. */
object RewardConfigs {
    /**
     * Unknown keys are skipped, nulls and unknown enum values are coerced to property defaults,
     * and missing nullable fields decode as null.
     */
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
    }

    val benefitCoupang: StringRemoteConfig = StringRemoteConfig("benefit_coupang")
    val drawerPageBanner: StringRemoteConfig = StringRemoteConfig("drawer_page_banner")
    val rewardVideoCashRangeConfig: StringRemoteConfig = StringRemoteConfig("reward_video_cash_range_config")
    val lightRewardVideoCashStandard: RewardVideoCashStandardConfig = RewardVideoCashStandardConfig()
    val benefitAliExpress: StringRemoteConfig = StringRemoteConfig("benefit_ali_express")
}
