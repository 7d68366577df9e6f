/*
 * Renders one of three clickable lockscreen controls with the same modifier and click handler:
 * HintBox for variant 0, the primary ActionButton for 1, and the secondary ActionButton for any
 * other value.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.login.ui.ActionButton
class LockscreenContentLambda3(private val modifier: Modifier, private val onClick: () -> Unit, private val variant: Int) {
    @Composable
    fun render() {
        when (variant) {
            0 -> HintBox(
                modifier = modifier,
                onClick = onClick
            )
            1 -> ActionButton.Primary(
                modifier = modifier,
                onClick = onClick
            )
            else -> ActionButton.Secondary(
                modifier = modifier,
                onClick = onClick
            )
        }
    }
}
