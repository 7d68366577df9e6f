/*
 * Two composables written directly against ComposerImpl. PaddedBox opens a restart group and works
 * out a dirty mask from the caller's changed bits and the defaults bits. It skips its body when
 * nothing changed; otherwise it builds a Box layout node that fills the width with 20 dp padding
 * and then calls content inside it. SnackbarHost opens a restart group and hands content the
 * snackbar's message, its action label and a dismiss callback. Both functions end their restart
 * group and, when a scope comes back, register a lambda that calls the same function again with
 * the same arguments and changed or 1.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.function.FiveArgFunction
import app.function.ThreeArgFunction
import app.ui.appendBooleans
import app.ui.invokeComposableWithInt
import app.ui.newSkippableUpdater

/**
 * Compiled snackbar composables: a padded box container and a snackbar host
 * that hands the snackbar's data to a content callback.
 */
object SnackbarComposables {

    /**
     * Box filling the width with 20 padding around [content]; bit 1 of [defaults]
     * means [modifier] was not given and bit 2 means [content] was not given.
     */
    fun PaddedBox(
        modifier: Modifier?,
        content: ThreeArgFunction,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The recompose lambda captures this variable, so a re-run receives whatever it holds at
        // the end, including the Modifier set for a default.
        var currentModifier = modifier
        val impl: ComposerImpl = composer.startRestartGroup(1229149377) as ComposerImpl
        val modifierDefault = defaults and 1
        // Bits 1 to 3 of the mask describe modifier. A default forces 6. Otherwise, when the
        // caller left those bits 0, they become 4 or 2 from impl.changed.
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (impl.changed(currentModifier)) 4 else 2) or changed
        } else {
            changed
        }
        // With defaults 3 and changed 0, dirty ends as 0x36, and 0x36 and 0x5b is 18, so a call
        // with both arguments defaulted can skip as well.
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            // Bits 4 to 6 do the same for content: 0x30 when defaulted, else 32 or 16 from impl.changedInstance.
            dirty = dirty or (if (impl.changedInstance(content)) 32 else 16)
        }
        // Example: changed 0, defaults 0 and both checks false give 2 or 16 = 18, so the body is
        // skipped when impl.skipping holds.
        if ((dirty and 0x5b) == 18 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val companion: Modifier.Companion = Modifier
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            // The caller's modifier is chained after the width and padding, so it applies inside
            // the 20 dp padding. If the 1 bit of defaults is not set, a null modifier fails at the
            // !! here.
            val boxModifier = companion.fillMaxWidth().padding(20.dp).then(currentModifier!!)
            val alignment: BiasAlignment = Alignment.Center as BiasAlignment
            // Moves bits 4 to 6 of dirty, the content bits, up to bits 10 to 12 and sets 0x30. For
            // dirty 18 this gives 1024 or 48, which is 1072.
            val boxChanged = ((dirty shl 6) and 0x1c00) or 0x30
            impl.startReplaceableGroup(733328855)
            // The false argument means the Box does not pass its minimum constraints on to its
            // children.
            val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            impl.startReplaceableGroup(-1323940314)
            val density = impl.consume(LocalDensity) as Density
            val direction = impl.consume(LocalLayoutDirection) as LayoutDirection
            val configuration = impl.consume(LocalViewConfiguration) as ViewConfiguration
            val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
            val materializer: ComposableLambdaImpl = materializerOf(boxModifier) as ComposableLambdaImpl
            // Bits 1 to 3 of boxChanged are always zero, so the masked term is 0 and layoutChanged
            // is 6 for every dirty value.
            val layoutChanged = ((((boxChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
            if (impl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            // When inserting, a new node is created from the factory; otherwise the node from the
            // last composition is used again.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            // The measure policy, density and layout direction are written to the node before its
            // modifier is materialized and before content runs.
            Updater<ComposeUiNode>(impl).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(impl).set(direction, ComposeUiNode.SetLayoutDirection)
            // With layoutChanged 6, (6 shr 3) and 0x70 is 0, so the materializer receives a
            // changed value of 0.
            invokeComposableWithInt(
                (layoutChanged shr 3) and 0x70,
                materializer,
                newSkippableUpdater(impl, configuration, ComposeUiNode.SetViewConfiguration, impl, "composer", impl),
                impl,
                2058660585
            )
            // Content receives bits 10 to 12 of boxChanged moved back down to bits 4 to 6, plus 6.
            // For boxChanged 1072 that is 16 or 6, which is 22.
            content.invoke(BoxScopeInstance, impl, ((boxChanged shr 6) and 0x70) or 6)
            appendBooleans(impl, false, true, false, false)
        }
        // This runs whether or not the body was skipped. A null scope means nothing can restart
        // this group, so no lambda is stored.
        val scope: RecomposeScopeImpl? = impl.endRestartGroup() as RecomposeScopeImpl?
        if (scope != null) {
            scope.updateScope { c, _ -> PaddedBox(currentModifier, content, c, updateChangedFlags(changed or 1), defaults) }
        }
    }

    /**
     * Passes the snackbar's message, [SnackbarData.actionLabel] and a [SnackbarDismissLambda] to [content].
     */
    fun SnackbarHost(
        snackBarData: SnackbarData,
        content: FiveArgFunction,
        composer: Composer,
        changed: Int
    ) {
        // There is no skip check here, so content runs on every call of SnackbarHost.
        val impl: ComposerImpl = composer.startRestartGroup(1815445774) as ComposerImpl
        // The dismiss callback wraps the same snackBarData. The changed value moves bits 4 to 6 of
        // changed to bits 10 to 12, so changed 16 gives 1024.
        content.invoke(
            snackBarData.message,
            snackBarData.actionLabel,
            SnackbarDismissLambda(snackBarData, 0),
            impl,
            (changed shl 6) and 0x1c00
        )
        val scope: RecomposeScopeImpl? = impl.endRestartGroup() as RecomposeScopeImpl?
        if (scope != null) {
            scope.updateScope { c, _ -> SnackbarHost(snackBarData, content, c, updateChangedFlags(changed or 1)) }
        }
    }
}
