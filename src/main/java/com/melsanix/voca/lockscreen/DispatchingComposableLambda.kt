/*
 * Stores the arguments for one of three composables and, whenever render runs, draws the one
 * picked by an integer kind fixed at construction.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.login.ui.CashBalanceRow
import app.login.ui.CashChip

class DispatchingComposableLambda private constructor(
    private val kind: Int,
    private val resId: Int,
    private val modifier: Modifier,
    private val flags: Int,
    private val defaultFlags: Int
) {
    /**
     * Fixes kind at 0, so an instance built this way always renders CountText.
     */
    constructor(resId: Int, flags: Int, defaultFlags: Int, modifier: Modifier) : this(
        0,
        resId,
        modifier,
        flags,
        defaultFlags
    )

    constructor(resId: Int, modifier: Modifier, flags: Int, defaultFlags: Int, kind: Int) : this(
        kind,
        resId,
        modifier,
        flags,
        defaultFlags
    )

    @Composable
    fun render() {
        // Kind 1 draws CashBalanceRow; any other value besides 0, such as 2 or -1, falls through
        // to CashChip, which like CashBalanceRow gets only resId and modifier.
        when (this.kind) {
            0 -> CountText(
                icon = this.resId,
                preparing = this.flags,
                modifier = this.modifier
            )

            1 -> CashBalanceRow(
                balanceId = this.resId,
                modifier = this.modifier
            )

            else -> CashChip(
                balanceId = this.resId,
                modifier = this.modifier
            )
        }
    }
}
