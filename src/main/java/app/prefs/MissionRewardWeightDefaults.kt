package app.prefs

import app.ads.data.RewardCashRangeItem

/** The mission bonus's weight ranges until the stored ones arrive: none, so the pick falls back to its default. */
fun defaultMissionRewardWeightRange(): List<RewardCashRangeItem>? = null
