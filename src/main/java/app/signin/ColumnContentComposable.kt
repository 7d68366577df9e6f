@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signin

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.ui.ComposeUtils

// Empty full-size column with a background colour.
internal object ColumnContentComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With the mask 0xb (binary 1011), changed=2 or 6 gives 2 and can take the D() branch;
        // changed=3 gives 3 and always builds.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.D()
        } else {
            val modifier = BackgroundKt.c(SizeKt.f(Modifier.Companion.b), Color.White)
            // Four u() calls here are matched by four I() calls below. Keep them paired when
            // adding or removing groups.
            composer.u(-483455358)
            val measurePolicy: MeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.Start, composer)
            composer.u(-1323940314)
            val density = composer.K(CompositionLocalsKt.e) as Density
            val layoutDirection = composer.K(CompositionLocalsKt.k) as LayoutDirection
            val viewConfiguration = composer.K(CompositionLocalsKt.p) as ViewConfiguration
            val factory = ComposeUiNode.Companion.b
            val content = LayoutKt.a(modifier)
            // The throw is reached only if ComposablesKt.b() returns normally.
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.A()
            // Either C(factory) or n() runs between A() and B(), never both.
            if (composer.f()) {
                composer.C(factory)
            } else {
                composer.n()
            }
            composer.B()
            // The measure policy, density and layout direction are stored first. The view
            // configuration is passed through applyViewConfiguration when the content is invoked.
            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
            Updater.c(composer, density, ComposeUiNode.Companion.e)
            Updater.c(composer, layoutDirection, ComposeUiNode.Companion.g)
            content.invoke(
                ComposeUtils.applyViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.h, composer, "composer", composer),
                composer,
                0
            )
            composer.u(2058660585)
            composer.u(1812940384)
            composer.I()
            composer.I()
            composer.p()
            composer.I()
            composer.I()
        }
    }
}
