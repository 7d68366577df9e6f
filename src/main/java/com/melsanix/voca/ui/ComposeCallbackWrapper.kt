/*
 * Records the arguments of one of two composable calls and replays that call when invoke runs,
 * with the chosen constructor deciding which call it is. Each public constructor feeds one private
 * constructor that keeps common slots for a string, an int, a boolean and an Int callback, plus
 * two untyped slots whose contents depend on the mode.
 */
package com.melsanix.voca.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.mission.dialog.BenefitWeightPanel

class ComposeCallbackWrapper private constructor(
    private val mode: Int,
    private val primary: String,
    private val secondary: Int,
    private val flag: Boolean,
    private val listener: (Int) -> Unit,
    private val first: Any,
    private val second: Any
) {

    /**
     * Mode 0 puts modifier and textStyle in the untyped slots for SelectableItem.
     */
    constructor(
        modifier: Modifier,
        value: String,
        textStyle: TextStyle,
        paddingValues: Int,
        toggle: Boolean,
        onClick: (Int) -> Unit
    ) : this(0, value, paddingValues, toggle, onClick, modifier, textStyle)

    /**
     * Mode 1 stores retry and dismiss in those slots instead.
     */
    constructor(
        key: String,
        amount: Int,
        active: Boolean,
        callback: (Int) -> Unit,
        retry: () -> Unit,
        dismiss: (Int) -> Unit
    ) : this(1, key, amount, active, callback, retry, dismiss)

    @Composable
    fun invoke() {
        // Any mode but 0 goes to BenefitWeightPanel. The casts hold because only the two public
        // constructors set mode.
        when (mode) {
            0 -> SelectableItem(
                first as Modifier,
                primary,
                second as TextStyle,
                secondary,
                flag,
                listener
            )

            else -> BenefitWeightPanel(
                primary,
                secondary,
                flag,
                listener,
                first as () -> Unit,
                second as (Int) -> Unit
            )
        }
    }
}
