@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminder

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.IconKt
import androidx.compose.material.SnackbarData
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.melsanix.voca.R

import app.compose.SnackbarDismissLambda
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * Shows one snackbar with data.message and the item_check_on drawable side by side in a row. The
 * whole outer box responds to taps through SnackbarDismissLambda.
 */
internal object SnackbarContent : (SnackbarData, Composer, Int) -> Unit {
    override fun invoke(data: SnackbarData, composer: Composer, flags: Int) {
        val companion = Modifier.Companion
        val clickableModifier = SizeKt.g(companion)
        // The same 20 is passed again with the message text below, so changing it here changes
        // both places.
        val spacing = 20f
        val modifier = PaddingKt.f(clickableModifier, spacing)
        val shape = RoundedCornerShapeKt.b(10f)
        val borderModifier = ClipKt.a(modifier, shape)
        val backgroundModifier = BackgroundKt.c(borderModifier, ColorPalette.Tone09)
        // The handler captures this data, so each snackbar acts on its own SnackbarData and not on
        // a shared one.
        val placedModifier = ClickableKt.d(backgroundModifier, SnackbarDismissLambda(data, 1))
        val alignment: Alignment = Alignment.Companion.Center
        composer.u(733328855)
        // The box setup runs in this order: read the density, layout direction and view
        // configuration, set up the node, then apply the four updaters. The row below repeats the
        // same order.
        val measurePolicy: MeasurePolicy = BoxKt.c(alignment, false, composer)
        composer.u(-1323940314)
        val density = composer.K(CompositionLocalsKt.e) as Density
        val layoutDirection = composer.K(CompositionLocalsKt.k) as LayoutDirection
        val viewConfiguration = composer.K(CompositionLocalsKt.p) as ViewConfiguration
        val factory = ComposeUiNode.Companion.b
        val updatedModifier = LayoutKt.a(placedModifier)
        // When composer.j() is not an Applier, composition stops here with an exception.
        if (composer.j() !is Applier<*>) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.A()
        if (composer.f()) {
            composer.C(factory)
        } else {
            composer.n()
        }
        composer.B()
        // The four values go on in a fixed order: measure policy, density, layout direction, view
        // configuration.
        Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
        Updater.c(composer, density, ComposeUiNode.Companion.e)
        Updater.c(composer, layoutDirection, ComposeUiNode.Companion.g)
        Updater.c(composer, viewConfiguration, ComposeUiNode.Companion.h)
        composer.c()
        updatedModifier.invoke(SkippableUpdater(composer), composer, 0)
        composer.u(2058660585)
        composer.u(631541412)
        val alignedModifier = SizeKt.g(companion)
        val alignment2 = Alignment.Companion.CenterVertically
        val arrangement = Arrangement.Start
        // 60 is applied to the row that holds both the message and the icon.
        val modifier2 = SizeKt.h(alignedModifier, 60f)
        composer.u(693286680)
        val rowMeasurePolicy: MeasurePolicy = RowKt.a(arrangement, alignment2, composer)
        composer.u(-1323940314)
        val density2 = composer.K(CompositionLocalsKt.e) as Density
        val layoutDirection2 = composer.K(CompositionLocalsKt.k) as LayoutDirection
        val viewConfiguration2 = composer.K(CompositionLocalsKt.p) as ViewConfiguration
        val updatedModifier2 = LayoutKt.a(modifier2)
        if (composer.j() !is Applier<*>) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.A()
        if (composer.f()) {
            composer.C(factory)
        } else {
            composer.n()
        }
        composer.B()
        Updater.c(composer, rowMeasurePolicy, ComposeUiNode.Companion.f)
        Updater.c(composer, density2, ComposeUiNode.Companion.e)
        Updater.c(composer, layoutDirection2, ComposeUiNode.Companion.g)
        Updater.c(composer, viewConfiguration2, ComposeUiNode.Companion.h)
        composer.c()
        updatedModifier2.invoke(SkippableUpdater(composer), composer, 0)
        composer.u(2058660585)
        val rowScope = RowScopeInstance.a
        composer.u(1500931264)
        // The message is emitted before the icon, and that order is their order in the row.
        TextKt.b(
            data.message,
            rowScope.a(
                PaddingKt.j(companion, spacing, 0f, 0f, 0f, 14),
                1.0f,
                true
            ),
            Color.Black,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppFonts.typography.i,
            composer,
            384,
            0,
            65528
        )

        IconKt.a(
            PainterResources_androidKt.a(R.drawable.item_check_on, composer),
            null,
            PaddingKt.j(companion, 0f, 0f, 18f, 0f, 11),
            0L,
            composer,
            440,
            8
        )
        androidx.media3.common.util.d.p(composer)
    }
}
