/*
 * Carries a list of money bags together with one click threshold for the whole list.
 */
package com.melsanix.data

import com.google.gson.annotations.SerializedName
import com.melsanix.data.auth.MoneyBag
import kotlinx.serialization.Serializable

/**
 * The list starts empty rather than null when its key is absent, but an explicit JSON null still
 * leaves it null.
 */
@Serializable
data class MoneyBags (
    @SerializedName("money_bag_list") var money_bag_list: ArrayList<MoneyBag>? = arrayListOf(),
    @SerializedName("click_threshold") var click_threshold : Int? = null
)
