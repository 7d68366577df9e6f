/*
 * Content lambda for a Box scope that builds a sized, clipped, black-backed modifier, opens a
 * centered box node with it, fills the node with one TextKt.b call and then closes it. The node
 * steps follow the same order as in ChoiceButton: the Applier check, the A, C or n, and B calls,
 * the three Updater.c calls and applyMaterializer. The difference is that a_2.n takes in one call
 * the alignment and the two numbers that ChoiceButton passes to p0.u separately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mission

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.gestures.a_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import app.theme.AppFonts
import app.ui.ComposeUtils
import com.melsanix.voca.R
import kotlin.jvm.internal.Lambda

/**
 * Singleton content for a 70f by 40f box with a Color.Black background. It shows R.string.next in
 * Color.White with the bodyText style.
 */
internal object NextButton : Lambda<Unit>(3), Function3<BoxScope, Composer?, Int, Unit> {
    /**
     * The BoxScope argument p0 is not read. Worked example: for p2 = 16, 16 and 81 is 16, so the
     * body is skipped only if p1.i() returns true. For p2 = 17, 17 and 81 is 17, so the body runs.
     */
    override fun invoke(p0: BoxScope, p1: Composer?, p2: Int) {
        // Skip when nothing changed since the last composition
        if ((p2 and 81) != 16 || !p1!!.i()) {
            val composerHook = ComposerKt.a
            val baseModifier = Modifier.Companion.b
            val baseSizeModifier = SizeKt.r(
                baseModifier,
                70f,
                40f
            )
            // RoundedCornerShapeKt.b takes the single Int 22, unlike the four float values used in
            // ChoiceButton.
            val fullModifier = ClipKt.a(
                baseSizeModifier,
                RoundedCornerShapeKt.b(
                    22
                )
            )
            val centerBoxModifier = BackgroundKt.c(
                fullModifier,
                Color.Black
            )
            // The p1!! in this argument smart-casts p1 to non-null, which lets the later lines
            // call p1 without !!. Removing it breaks those calls.
            val centerPolicy = a_2.n(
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
            val dsl = LayoutKt.a(
                centerBoxModifier
            )
            if (p1.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            p1.A()
            val isApplying = p1.f()
            if (isApplying) {
                p1.C(constructor)
            } else {
                p1.n()
            }
            p1.B()
            Updater.c(
                p1,
                centerPolicy,
                ComposeUiNode.Companion.f
            )
            Updater.c(
                p1,
                localDensity,
                ComposeUiNode.Companion.e
            )
            Updater.c(
                p1,
                localLayoutDirection,
                ComposeUiNode.Companion.g
            )
            // 2058660585 is shared with ChoiceButton and RotationIcon, while the last number
            // differs in each of the three.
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
                1032038895
            )
            val nextText = R.string.next
            // The string is resolved through the composer on every call that is not skipped.
            val stringResult = StringResources_androidKt.a(nextText, p1)
            val typographySelect = AppFonts.typography.bodyText
            val textColor = Color.White
            // Only stringResult, textColor and typographySelect carry values from this code. The
            // remaining null, 0L, 0 and false arguments and the trailing 384, 0 and 65530 are
            // passed as literals.
            TextKt.b(
                stringResult,
                null,
                textColor,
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
                typographySelect,
                p1,
                384,
                0,
                65530
            )
            // end the Box call
            a_2.A(p1)
        } else {
            p1.D()
        }
    }
}
