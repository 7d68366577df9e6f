/*
 * Composable wrapper that picks a control by contentKind: 0 shows CategoryHeader with text as
 * title and secondaryText as subtitle, and any other value shows guideButton with text as button
 * text. Both receive onClick.
 */
package com.melsanix.voca.lockscreen.drawer

import app.onboarding.guideButton

class DrawerTextButtonLambda(
    private val contentKind: Int,
    private val text: String,
    private val secondaryText: String,
    private val onClick: () -> Unit,
) {
    @androidx.compose.runtime.Composable
    fun render() {
        when (contentKind) {
            0 -> {
                CategoryHeader(
                    title = text,
                    subtitle = secondaryText,
                    onCategoryClick = onClick,
                )
            }

            else -> { guideButton(
                buttonText = text,
                text = secondaryText,
                onClick = onClick,
            ) }
        }
    }
}
