package com.melsanix.voca.lockscreen

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Font size bounds with a fixed step, as FontSizeRange.java (its decompiled form, kept out of the
 * build: Java can't call TextUnit's members, and the callers pass TextUnit values). Construction
 * throws unless min is below max and step is positive.
 */
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = defaultStep) {
    init {
        require(min < max) { "min should be less than max, $this" }
        require(step.value > 0) { "step should be greater than 0, $this" }
    }

    companion object {
        val defaultStep = 1.sp
    }
}
