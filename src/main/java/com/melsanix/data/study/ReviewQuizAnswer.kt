/*
 * Decodes a review quiz reply: check_review defaults to null, and money_bag_list holds one
 * MoneyBag, not a list, defaulting to null unlike money_bag in Answer.
 */
package com.melsanix.data.study

import com.melsanix.data.auth.MoneyBag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewQuizAnswer(
    @SerialName("check_review")
    var check_review: Boolean? = null,
    @SerialName("money_bag_list")
    var money_bag_list: MoneyBag? = null
)
