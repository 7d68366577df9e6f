/*
 * Holds every argument of a ModalDrawer call, from the drawer content through the main content,
 * and draws the drawer when the object is invoked from a composable.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.function.ThreeArgFunction

class ShapedContainerLambda(
    private val palette: @Composable ColumnScope.() -> Unit,
    private val modifier: Modifier,
    private val style: DrawerSwipeState,
    private val enabled: Boolean,
    private val shape: Shape,
    private val borderWidth: Dp,
    private val background: Color,
    private val contentColor: Color,
    private val borderColor: Color,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so the field order must stay matched to ModalDrawer's
        // parameter order; swapping two of the Color fields would still compile yet change the
        // colours.
        ModalDrawer(
            this.palette,
            this.modifier,
            this.style,
            this.enabled,
            this.shape,
            this.borderWidth,
            this.background,
            this.contentColor,
            this.borderColor,
            this.content
        )
    }
}
