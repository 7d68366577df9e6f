/*
 * Builds an empty column layout node by calling the Composer directly rather than through
 * composable function syntax. It opens two replaceable groups and reads density, layout direction
 * and view configuration from composition locals. It then starts a node, which is created on first
 * composition and reused afterwards, and writes the measure policy, density and layout direction
 * onto it. Finally the modifier's materializer runs, an empty inner group pair stands where
 * children would go, and the node and groups close in reverse order of opening.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.DefaultColumnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.ui.newCheckedImplUpdater

// Empty full-size column with a background colour.
internal object ColumnContentComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With the mask 0xb (binary 1011), changed=2 or 6 gives 2 and can take the skipToGroupEnd() branch;
        // changed=3 gives 3 and always builds.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Filling the size and painting white both live in this modifier, which materializerOf
            // turns into the node's content further down.
            val modifier = Modifier.fillMaxSize().background(Color.White)
            // Four startReplaceableGroup() calls are matched by four endReplaceableGroup() calls.
            // Keep them paired when adding or removing groups.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy: MeasurePolicy = DefaultColumnMeasurePolicy
            composer.startReplaceableGroup(-1323940314)
            // Each consume reads the nearest provided CompositionLocal value at this point in the
            // tree, and the cast throws if the provided value has another type.
            val density = composer.consume(LocalDensity) as Density
            val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val factory = ComposeUiNode.Constructor
            val content = materializerOf(modifier) as ComposableLambdaImpl
            // The throw is reached only if invalidApplier() returns normally.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // Either createNode(factory) or useNode() runs, never both.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set runs its setter when inserting or when the value differs from the one
            // held in the slot, so an unchanged density or direction is not rewritten on
            // recomposition.
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            composer.enableReusing()
            // Passing 0 as changed tells the materialized content nothing about its inputs being
            // unchanged.
            content.invoke(
                newCheckedImplUpdater(composer as ComposerImpl, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer, "composer", composer),
                composer,
                0
            )
            // This nested pair is left empty, so the column emits no children.
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1812940384)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // endNode closes the node opened by startReusableNode and must run before the two
            // outer groups end.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
