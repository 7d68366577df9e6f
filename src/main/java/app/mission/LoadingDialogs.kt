/*
 * Two composable bodies written directly against the Composer. LoadingDialog opens a dialog whose
 * content is DialogSurfaceContent, and PulsingBox lays out a centre-aligned box whose graphics
 * layer is a remembered ScaleLayerBlock. Each folds its changed bits and default mask into a dirty
 * mask, then either runs its body or calls impl.D(). Afterwards, if impl.X() is non-null, its d
 * field gets a block that repeats the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mission

import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.AndroidDialog_androidKt
import androidx.compose.ui.window.DialogProperties
import app.ui.ComposeUtils
import app.function.ThreeArgFunction

object LoadingDialogs {

    fun LoadingDialog(
        titleId: Int,
        messageId: Int,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int,
        flags: Int
    ) {
        val impl = composer.h(732772041)
        var dirty = changed
        // dirty holds three bits per parameter: title in 14, message in 112 and onDismiss in 896.
        // A slot left at zero is filled from impl.d or impl.x, taking 4, 32 or 256 on true and 2,
        // 16 or 128 otherwise; a defaulted message or onDismiss takes 48 or 384.
        if ((changed and 14) == 0) {
            dirty = (if ((flags and 1) == 0 && impl.d(titleId)) 4 else 2) or changed
        }
        if ((flags and 2) != 0) {
            dirty = dirty or 48
        } else if ((changed and 112) == 0) {
            dirty = dirty or (if (impl.d(messageId)) 32 else 16)
        }
        if ((flags and 4) != 0) {
            dirty = dirty or 384
        } else if ((changed and 896) == 0) {
            dirty = dirty or (if (impl.x(onDismiss)) 256 else 128)
        }
        var title = titleId
        var message = messageId
        var dismiss = onDismiss
        // 731 keeps the low and high bit of each slot plus the bit worth 1. The body is skipped
        // only for 146 with impl.i() true: 2|16|128 and 2|48|384 (434) both give 146, while
        // 4|16|128 gives 144.
        if ((dirty and 731) == 146 && impl.i()) {
            impl.D()
        } else {
            impl.z0()
            // Defaults apply when the bit worth 1 in changed is clear or impl.b0() is true;
            // otherwise the passed values stand.
            if ((changed and 1) == 0 || impl.b0()) {
                if ((flags and 1) != 0) {
                    dirty = dirty and 14.inv()
                    title = 1
                }
                if ((flags and 2) != 0) {
                    message = 1
                }
                if ((flags and 4) != 0) {
                    dismiss = NoOpCallback.INSTANCE
                }
            } else {
                impl.D()
                if ((flags and 1) != 0) {
                    dirty = dirty and 14.inv()
                }
            }
            impl.V()
            val threeArg: ThreeArgFunction = ComposerKt.a
            // The first argument is NoOpAction.INSTANCE, so onDismiss reaches the UI only through
            // DialogSurfaceContent.
            AndroidDialog_androidKt.a(
                NoOpAction.INSTANCE,
                DialogProperties(false, 21),
                ComposableLambdaKt.b(
                    996889298,
                    impl,
                    DialogSurfaceContent(title, message, dirty, dismiss)
                ),
                impl,
                438,
                0
            )
        }
        // The block keeps the original changed and flags, not dirty, so a replay recomputes the
        // mask from the post-default values.
        val block = impl.X()
        if (block != null) {
            block.d = LoadingDialogBlock(title, message, changed, flags, dismiss)
        }
    }

    // Box whose content pulses in scale between 0.9 and 1.1 while [flag] is set.
    fun PulsingBox(
        modifier: Modifier,
        flag: Boolean,
        content: ThreeArgFunction,
        composer: Composer,
        changed: Int,
        mask: Int
    ) {
        val impl = composer.h(-1183883582)
        var dirty = changed
        // Here each defaulted parameter sets 6, 48 or 384, and slots are filled from impl.J,
        // impl.a and impl.x.
        if ((mask and 1) != 0) {
            dirty = dirty or 6
        } else if ((changed and 14) == 0) {
            dirty = dirty or (if (impl.J(modifier)) 4 else 2)
        }
        if ((mask and 2) != 0) {
            dirty = dirty or 48
        } else if ((changed and 112) == 0) {
            dirty = dirty or (if (impl.a(flag)) 32 else 16)
        }
        if ((mask and 4) != 0) {
            dirty = dirty or 384
        } else if ((changed and 896) == 0) {
            dirty = dirty or (if (impl.x(content)) 256 else 128)
        }
        var finalFlag = flag
        if ((dirty and 731) != 146 || !impl.i()) {
            // A defaulted flag is true, so the box animates unless told otherwise.
            if ((mask and 2) != 0) {
                finalFlag = true
            }
            val threeArg: ThreeArgFunction = ComposerKt.a
            val infiniteTransition = InfiniteTransitionKt.d("infinite transition", impl, 0)
            val scale = InfiniteTransitionKt.a(
                infiniteTransition,
                0.9f,
                1.1f,
                AnimationSpecKt.a(
                    AnimationSpecKt.e(800, 0, null, 6),
                    RepeatMode.Reverse,
                    0L,
                    4
                ),
                "scale",
                impl,
                29112,
                0
            )
            impl.u(511388516)
            // The plain or, not ||, runs both J calls. A new ScaleLayerBlock is built on a true
            // result or when f0() returns Composer.Companion.a; otherwise the stored one is
            // reused.
            val mod = impl.J(finalFlag) or impl.J(scale)
            var rememberedValue = impl.f0()
            if (mod || rememberedValue == Composer.Companion.a) {
                rememberedValue = ScaleLayerBlock(scale, finalFlag)
                impl.M0(rememberedValue)
            }
            impl.U(false)
            val scaledModifier =
                GraphicsLayerModifierKt.a(modifier, rememberedValue as (GraphicsLayerScope) -> Unit)
            val boxMeasurePolicy = androidx.compose.foundation.gestures.a_2.p(
                impl,
                733328855,
                Alignment.Companion.Center,
                false,
                impl,
                -1323940314
            )
            val density = impl.K(CompositionLocalsKt.e) as Density
            val layoutDirection =
                impl.K(CompositionLocalsKt.k) as LayoutDirection
            val viewConfiguration = impl.K(CompositionLocalsKt.p) as ViewConfiguration
            val constructor = ComposeUiNode.Companion.b
            val materializer = LayoutKt.a(scaledModifier)
            if (impl.a is Applier<*>) {
                impl.A()
                if (impl.L) {
                    impl.C(constructor)
                } else {
                    impl.n()
                }
                impl.x = false
                Updater.c(impl, boxMeasurePolicy, ComposeUiNode.Companion.f)
                Updater.c(impl, density, ComposeUiNode.Companion.e)
                Updater.c(impl, layoutDirection, ComposeUiNode.Companion.g)
                ComposeUtils.w(
                    0,
                    materializer,
                    ComposeUtils.h(
                        impl,
                        viewConfiguration,
                        ComposeUiNode.Companion.h,
                        impl,
                        "composer",
                        impl
                    ),
                    impl,
                    2058660585
                )
                val scope = BoxScopeInstance.a
                impl.u(1387628028)
                // The mask is ((dirty shr 3) and 112) or 6, which moves content's slot down one
                // place and gives the scope 6. With 128 in content's slot: shr 3 gives 16, and 112
                // keeps 16, or 6 gives 22; 256 gives 38.
                content.invoke(scope, impl, dirty shr 3 and 112 or 6)
                impl.U(false)
                impl.U(false)
                impl.U(true)
                impl.U(false)
                impl.U(false)
            } else {
                ComposablesKt.b()
            }
        } else {
            impl.D()
        }
        val block = impl.X()
        if (block != null) {
            // Because mask still carries bit 2 for a defaulted flag, a replay again uses true.
            block.d = ComposableBlock(modifier, finalFlag, content, changed, mask)
        }
    }
}
