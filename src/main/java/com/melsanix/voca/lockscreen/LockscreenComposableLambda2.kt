/*
 * Stores the arguments for a row or button; on invoke it renders a pronunciation row when
 * switching is 0, and a card button otherwise.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.login.ui.CardButton
/**
 * 행/버튼 Composable 재호출 Lambda
 */
internal class LockscreenComposableLambda2(
    private val switching: Int,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val constant: androidx.compose.ui.graphics.Color,
    private val content: Any,
    private val onClick: () -> Unit
) {
    @Composable
    fun invoke() {
        when (switching) {
            // Content is cast per branch, to String here and to a composable lambda otherwise, so
            // content of the wrong type fails at the cast.
            0 -> PronunciationRow(
                modifier, constant, enabled, content as String, onClick
            )

            else -> CardButton(
                modifier, enabled, constant,
                content as @Composable () -> Unit, onClick
            )
        }
    }
}
