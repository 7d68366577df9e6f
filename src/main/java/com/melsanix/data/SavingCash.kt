/*
 * Holds eight optional integer amounts, one for each named source such as quiz, friend or mission.
 */
package com.melsanix.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SavingCash (
    @SerializedName("quiz") var quiz : Int? = null,
    @SerializedName("friend") var friend : Int? = null,
    @SerializedName("welcome") var welcome : Int? = null,
    @SerializedName("mission") var mission : Int? = null,
    @SerializedName("review") var review : Int? = null,
    @SerializedName("event") var event : Int? = null,
    @SerializedName("reward") var reward : Int? = null,
    @SerializedName("benefit") var benefit : Int? = null,

)
