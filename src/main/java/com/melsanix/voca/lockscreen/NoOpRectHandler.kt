/*
 * A (Rect) -> Unit callback that ignores every rect.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.ui.geometry.Rect

object NoOpRectHandler : (Rect) -> Unit {
    override fun invoke(rect: Rect) = Unit
}
