/*
 * Captures the arguments of EventWordSection so it can be drawn later by calling the object with
 * no arguments, passing each value through in constructor order, including the (Int) -> Unit click
 * callback.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LockscreenContentLambda4(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val selected: Boolean?,
    private val index: Int,
    private val items: List<com.melsanix.data.EventListItem>?,
    private val onClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        EventWordSection(
            modifier,
            enabled,
            visible,
            selected,
            index,
            items,
            onClick
        )
    }
}
