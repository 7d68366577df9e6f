/*
 * Lambda taking a Composer and an int flags value that lays out one box node and places one of
 * three mission contents inside it, chosen by variant. The box modifier is chained from a 320f
 * size through SizeKt, a RoundedCornerShapeKt shape, ClipKt and Color.White. When variant is 1, 2
 * or 3, the matching content (ReadingMissionContent, ListenMissionScreen or QuizMissionContent)
 * receives textRes, bits taken from changed, and a DelegatingAction wrapping onClick that is
 * reused across calls. Any other variant leaves the box empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mission

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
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
import app.ui.ComposeUtils
import lockscreen.ui.DelegatingAction
import kotlin.jvm.internal.Lambda

/**
 * The constructor values are fixed per instance. changed takes no part in the skip test and only
 * reaches the content calls through shr 3 and 0xe.
 */
internal class ChoiceButton(
    val variant: Int,
    val textRes: Int,
    val changed: Int,
    val onClick: Function0<Unit>
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Worked example: for p1 = 2, 2 and 0xB is 2, so the body is skipped only if p0.i() returns
     * true. For p1 = 3, 3 and 0xB is 3, so the body always runs.
     */
    override fun invoke(p0: Composer?, p1: Int) {
        // Skip when nothing changed since the last composition
        if ((p1 and 0xB) != 0x2 || !p0!!.i()) {
            val composerHook = ComposerKt.a
            val baseModifier = Modifier.Companion.b
            val slashAngle = 20f
            val modifier = SizeKt.w(
                SizeKt.u(
                    baseModifier,
                    320f
                )
            )
            // Three of the four values reuse slashAngle (20f), and the second is 130f.
            val clip = RoundedCornerShapeKt.c(
                    slashAngle,
                    130f,
                    slashAngle,
                    slashAngle
                )
            // The chain order is size, then ClipKt.a with clip, then Color.White. Reordering
            // changes which modifier wraps which.
            val clipedModifier = ClipKt.a(modifier, clip)
            val cornerModifier = BackgroundKt.c(
                clipedModifier,
                Color.White
            )
            p0!!.u(733328855)
            val policy =
                BoxKt.c(Alignment.Companion.TopStart, false, p0)
            p0!!.u(-1323940314)
            val localDensity = p0!!.K(CompositionLocalsKt.e)
            val localLayoutDirection =
                p0!!.K(CompositionLocalsKt.k)
            val localViewConfiguration =
                p0!!.K(CompositionLocalsKt.p)

            val constructor = ComposeUiNode.Companion.b
            val dsl = LayoutKt.a(cornerModifier)
            // When p0.j() is not an Applier, ComposablesKt.b() runs and the thrown
            // NullPointerException ends the call. The node steps below therefore run only when
            // p0.j() is an Applier.
            if (p0!!.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            p0!!.A()
            val isApplying = p0!!.f()
            if (isApplying) {
                p0!!.C(constructor)
            } else {
                p0!!.n()
            }
            p0!!.B()
            // The three Updater.c calls each pair a value read above with a
            // ComposeUiNode.Companion member. The view configuration goes through ComposeUtils
            // instead, and that result is handed to applyMaterializer together with dsl.
            Updater.c(
                p0,
                policy,
                ComposeUiNode.Companion.f
            )
            Updater.c(
                p0,
                localDensity,
                ComposeUiNode.Companion.e
            )
            Updater.c(
                p0,
                localLayoutDirection,
                ComposeUiNode.Companion.g
            )
            ComposeUtils.applyMaterializer(
                0,
                dsl,
                ComposeUtils.setViewConfiguration(
                    p0,
                    localViewConfiguration,
                    ComposeUiNode.Companion.h,
                    p0,
                    "composer",
                    p0
                ),
                p0,
                2058660585,
                1456575004
            )
            val emptyValue = Composer.Companion.a
            // These locals shadow the constructor properties under the same names, and the
            // branches below read them.
            val variant = variant
            val textRes = textRes
            val onClick = onClick
            val changed = changed
            // Every branch calls p0.u and p0.I the same number of times: two each in branches 1 to
            // 3, one each in else. Keep them paired when editing a branch.
            when (variant) {
                1 -> {
                    p0!!.u(495636231)
                    p0!!.u(1157296644)
                    val changed1 = p0!!.J(onClick)
                    var rememberedValue = p0!!.v()
                    // A new DelegatingAction is built only when changed1 is true or p0.v()
                    // returned emptyValue, and it is then passed to p0.o. Otherwise the value read
                    // from p0.v() is reused, so onClick keeps one wrapper across calls.
                    if (changed1 || rememberedValue == emptyValue) {
                        // Each branch uses its own opType: 20 here, 21 and 22 in the next two
                        // branches.
                        val opType = 20
                        rememberedValue = DelegatingAction(
                            opType, onClick
                        )
                        p0!!.o(rememberedValue)
                    }
                    p0!!.I()
                    // Worked example for the second argument: changed = 48 gives 48 shr 3 = 6 and
                    // 6 and 0xe = 6, while changed = 8 gives 1 and 0xe = 0.
                    ReadingMissionContent(
                        textRes,
                        changed shr 3 and 0xe,
                        0,
                        p0,
                        rememberedValue as Function0<Unit>
                    )
                    p0!!.I()
                }
                2 -> {
                    p0!!.u(495636435)
                    p0!!.u(1157296644)
                    val changed1 = p0!!.J(onClick)
                    var rememberedValue = p0!!.v()
                    if (changed1 || rememberedValue == emptyValue) {
                        val opType = 21
                        rememberedValue = DelegatingAction(
                            opType, onClick
                        )
                        p0!!.o(rememberedValue)
                    }
                    p0!!.I()
                    ListenMissionScreen(
                        textRes,
                        changed shr 3 and 0xe,
                        0,
                        p0,
                        rememberedValue as Function0<Unit>
                    )
                    p0!!.I()
                }
                3 -> {
                    p0!!.u(495636639)
                    p0!!.u(1157296644)
                    val changed1 = p0!!.J(onClick)
                    var rememberedValue = p0!!.v()
                    if (changed1 || rememberedValue == emptyValue) {
                        val opType = 22
                        rememberedValue = DelegatingAction(
                            opType, onClick
                        )
                        p0!!.o(rememberedValue)
                    }
                    p0!!.I()
                    QuizMissionContent(
                        textRes,
                        changed shr 3 and 0xe,
                        0,
                        p0,
                        rememberedValue as Function0<Unit>
                    )
                    p0!!.I()
                }
                else -> {
                    p0!!.u(495636817)
                    p0!!.I()
                }
            }
            // Runs after whichever variant branch was taken, the empty else included.
            androidx.compose.foundation.gestures.a_2.A(p0)
        } else {
            p0!!.D()
        }
    }
}
