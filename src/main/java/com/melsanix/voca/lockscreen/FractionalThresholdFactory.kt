/*
 * Gives every pair of drawer values a fractional swipe threshold of 0.5, so a drag settles on the
 * nearer state.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold

@OptIn(ExperimentalMaterialApi::class)
internal val defaultFractionalThreshold = { _: DrawerValue, _: DrawerValue ->
    FractionalThreshold(0.5f)
}
