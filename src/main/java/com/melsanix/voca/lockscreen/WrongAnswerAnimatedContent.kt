/*
 * Draws a black, rounded, 60 dp high box 500 dp from the top with 40 dp side padding, holding a
 * message picked from attemptState. The box layout node is built directly through composer calls:
 * create or reuse the node, set measure policy, density and layout direction, emit the text, then
 * close everything opened. It then remembers a WrongAnswerMessageEffect keyed on the dismissed
 * state and launches it keyed on the current attempt value. attemptState.value must be non-null
 * with Number content, or invoke throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.lockscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melsanix.voca.R
import kotlin.jvm.internal.q_2
import kotlinx.coroutines.CoroutineScope
import layout.LayoutOutlines
import app.data.serializer.DrawerStateValue
import app.theme.ColorPalette

/**
 * Box with the wrong-answer message shown while the quiz answer is wrong.
 */
@OptIn(InternalComposeApi::class)
internal class WrongAnswerAnimatedContent(
    private val dismissed: MutableState<*>,
    private val attemptState: State<DrawerStateValue?>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The same padding goes on both the start and end sides, so the box stays centered
        // horizontally.
        val horizontalPadding = 40f
        val modifier = Modifier
            .padding(start = horizontalPadding.dp, top = 500.dp, end = horizontalPadding.dp)
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(10.dp))
            .zIndex(1f)
            .background(ColorPalette.Black)

        // Box layout node with centered content
        val measurePolicy = androidx.compose.foundation.gestures.a_2.n(
            composer, 733328855, Alignment.Center, false, composer, -1323940314,
        )
        val density = composer.consume(LocalDensity)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        val factory = ComposeUiNode.Constructor
        val skippableContent = materializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first insertion a new node is built from the factory; on recomposition the node
        // already at this position is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
        Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
        composer.enableReusing()
        LayoutOutlines.startLayoutContent(
            0,
            skippableContent,
            LayoutOutlines.updateViewConfiguration(
                composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer, "composer", composer,
            ),
            composer,
            2058660585,
            -1890796509,
        )
        q_2.a(
            if ((attemptState.value!!.content as Number).toInt() == 1) {
                stringResource(R.string.quiz_box_wrong_answer_message_1, composer)
            } else {
                stringResource(R.string.quiz_box_wrong_answer_message_last_chance, composer)
            },
            16.sp,
            0L,
            0,
            LockscreenTextStyles.message,
            composer,
            24624,
            12,
        )
        // These calls close, in reverse order, the groups and the node opened while building the
        // box; the text has to be emitted before them so it lands inside the box.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        val value = attemptState.value
        // The effect lambda is rebuilt only when a different dismissed state object arrives or
        // nothing is stored yet; otherwise the remembered instance is reused.
        composer.startReplaceableGroup(1157296644)
        val dismissedChanged = composer.changed(dismissed)
        var effect = composer.rememberedValue()
        if (dismissedChanged || effect === Composer.Empty) {
            effect = WrongAnswerMessageEffect(dismissed)
            composer.updateRememberedValue(effect)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(value, effect as suspend CoroutineScope.() -> Unit, composer)
    }
}
