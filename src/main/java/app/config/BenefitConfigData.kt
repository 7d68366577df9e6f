/*
 * Holds benefit settings as counts, cash amounts, caps and on/off flags; the last five properties
 * are nullable and default to null, so input lacking those keys still decodes.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BenefitConfigData (
    val coupang_available_cnt: Int,
    val coupang_cash: Int,
    val coupang_max_cash: Int,
    val coupang_available: Boolean,
    val aliexpress_available: Boolean,
    val aliexpress_cash: Int,
    val aliexpress_max_cash: Int,
    val friend_invite_cash: Int,
    val mission_available: Boolean? = null,
    val horoscope_available: Boolean? = null,
    val review_available: Boolean? = null,
    val horoscope_share_available: Boolean? = null,
    val horoscope_share_cash: Int? = null
) {
    companion object
}
