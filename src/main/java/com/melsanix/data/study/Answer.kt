/*
 * Decodes the reply to a study answer: answer_yn and mission_completed default to null, while
 * money_bag defaults to a new MoneyBag() and is null only when the JSON sends null.
 */
package com.melsanix.data.study

import com.melsanix.data.auth.MoneyBag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Answer(
    @SerialName("answer_yn")
    var answer_yn: Boolean? = null,
    @SerialName("mission_completed")
    var mission_completed: String? = null,
    @SerialName("money_bag")
    var money_bag: MoneyBag? = MoneyBag()
)
