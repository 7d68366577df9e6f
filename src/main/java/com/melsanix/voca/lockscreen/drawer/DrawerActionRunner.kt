/*
 * Runs one drawer action on a single shared MutableState, chosen by kind. An action either resets
 * the state, toggles a Boolean, shows an ad held in the state, or sets the state to true.
 */
package com.melsanix.voca.lockscreen.drawer

import app.adbanner.fortuneStarItems
import app.ads2.AdWrapper
import androidx.compose.runtime.MutableState
import bitflags.FlagSet2

private class DrawerActionRunner
    (
    private val kind: Int,
    private val state: MutableState<Any?>
) : () -> Any? {
    // Kinds 0..6 update the state and yield Unit; any other kind yields the current state value.
    override operator fun invoke(): Any? = when {
        // The value is cast to FlagSet2, so this throws if the value is null or of another type.
        kind !in 0..6 -> state.value as FlagSet2
        else -> {
            when (kind) {
                0 -> state.value = false

                // Kinds 1, 2 and 4 toggle the value, so the state must hold a non-null Boolean.
                // For example, true becomes false.
                1 -> state.value = !(state.value as Boolean)

                2 -> state.value = !(state.value as Boolean)

                3 -> state.value = false

                4 -> state.value = !(state.value as Boolean)

                // A null ad is skipped; a held ad is shown with null passed to show.
                5 -> {
                    val ad = state.value as AdWrapper?
                    ad?.show(null)
                }

                else -> {
                    val index = fortuneStarItems
                    state.value = true
                }
            }
            Unit
        }
    }
}
