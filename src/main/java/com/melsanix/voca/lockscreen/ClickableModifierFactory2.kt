/*
 * Builds a click modifier that runs a LaunchActionLambda2 on tap, with action 0 when variant is 0
 * and action 3 for any other variant. The scope and store given to the factory go to that lambda,
 * and composeClickable and the invoke operator return the same modifier.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.prefs.HomeMessageVisibilityStore
import kotlinx.coroutines.CoroutineScope

class ClickableModifierFactory2(private val scope: CoroutineScope, private val viewState: HomeMessageVisibilityStore, private val variant: Int) {
    @Composable
    fun composeClickable(modifier: Modifier): Modifier {
        val remember = remember { MutableInteractionSource() }
        val onClickAction = if (variant == 0) {
            LaunchActionLambda2(
                scope = scope,
                viewModel = viewState,
                action = 0
            )
        } else {
            LaunchActionLambda2(
                scope = scope,
                viewModel = viewState,
                action = 3
            )
        }
        // With indication set to null, a tap shows no ripple or press highlight. The remembered
        // interaction source keeps one instance across recompositions.
        return modifier.clickable(interactionSource = remember, indication = null, onClick = onClickAction)
    }

    @Composable
    operator fun invoke(p1: Modifier): Modifier {
        return composeClickable(modifier = p1)
    }
}
