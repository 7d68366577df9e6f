/*
 * Content lambda for a Box scope that shows the item_rotation drawable as an icon tinted
 * ColorPalette.Tone09 and sized 34f. The icon sits inside a centered 50f box node clipped with
 * RoundedCornerShapeKt.a and backed by ColorPalette.Tone06. The node steps match NextButton, but
 * the skip test is written the other way round: the skip case comes first, and the layout runs in
 * the else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mission

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.gestures.a_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.PainterResources_androidKt
import app.theme.ColorPalette
import app.ui.ComposeUtils
import com.melsanix.voca.R
import kotlin.jvm.internal.Lambda

internal object RotationIcon : Lambda<Unit>(3), Function3<BoxScope, Composer?, Int, Unit> {
    /**
     * Worked example: for p2 = 16, 16 and 81 is 16, so p1.D() runs when p1.i() is true. For p2 =
     * 17, the else branch always runs.
     */
    override fun invoke(p0: BoxScope, p1: Composer?, p2: Int) {
        // Skip when nothing changed since the last composition
        if ((p2 and 81) == 16 && p1!!.i()) {
            p1.D()
        } else {
            val composerHook = ComposerKt.a
            val sysModifier = Modifier.Companion.b
            val roundRectModifier =
                ClipKt.a(
                    SizeKt.q(
                        sysModifier,
                        50f
                    ),
                    RoundedCornerShapeKt.a
                )
            val boxModifier = BackgroundKt.c(roundRectModifier, ColorPalette.Tone06)
            // As in NextButton, the p1!! here smart-casts p1 for the lines that follow.
            val boxPolicy = a_2.n(
                p1!!,
                733328855,
                Alignment.Companion.Center,
                false,
                p1,
                -1323940314
            )
            val localDensity = p1.K(
                CompositionLocalsKt.e
            )
            val localLayoutDirection = p1.K(
                CompositionLocalsKt.k
            )
            val localViewConfiguration = p1.K(
                CompositionLocalsKt.p
            )
            val constructor = ComposeUiNode.Companion.b
            val dsl = LayoutKt.a(boxModifier)
            // When p1.j() is not an Applier, the call ends with the thrown NullPointerException
            // before any node step runs.
            if (p1.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            p1.A()
            if (p1.f()) {
                p1.C(constructor)
            } else {
                p1.n()
            }
            p1.B()
            Updater.c(p1, boxPolicy, ComposeUiNode.Companion.f)
            Updater.c(p1, localDensity, ComposeUiNode.Companion.e)
            Updater.c(p1, localLayoutDirection, ComposeUiNode.Companion.g)
            ComposeUtils.applyMaterializer(
                0,
                dsl,
                ComposeUtils.setViewConfiguration(
                    p1,
                    localViewConfiguration,
                    ComposeUiNode.Companion.h,
                    p1,
                    "composer",
                    p1
                ),
                p1,
                2058660585,
                1297656207
            )

            val rotationImg = R.drawable.item_rotation

            // Built from sysModifier rather than boxModifier, so none of the box's clip or
            // background is part of the icon's modifier.
            val kaboomModifier = SizeKt.q(sysModifier, 34f)
            val kaboomPainter = PainterResources_androidKt.a(rotationImg, p1)
            val kaboomTint = ColorPalette.Tone09

            // The arguments are painter, null, modifier and tint, followed by p1 and the literals
            // 440 and 0.
            IconKt.a(
                kaboomPainter,
                null,
                kaboomModifier,
                kaboomTint,
                p1,
                440,
                0
            )
            // Runs only after IconKt.a, so the icon is placed before this call.
            a_2.A(p1)
        }
    }
}
