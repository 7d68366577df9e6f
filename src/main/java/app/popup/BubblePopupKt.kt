@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.popup

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.AndroidPopup_androidKt
import app.bubble.BubbleShape
import app.function.ThreeArgFunction
import app.placement.PopupPlacer
import app.rules.ViewTextScanner
import app.ui.ComposeUtils

fun BubblePopup(
    modifier: Modifier,
    show: Boolean,
    bubbleShape: BubbleShape,
    color: Long,
    offset: Long,
    placer: PopupPlacer,
    onDismissRequest: () -> Unit,
    elevation: Float,
    content: ThreeArgFunction,
    composer: Composer,
    changed: Int,
    defaultsDirty: Int,
) {
    // These are vars because defaults are written back into them, and the restart lambda captures
    // the resolved values rather than the raw arguments.
    var modifier = modifier
    var bubbleShape = bubbleShape
    var color = color
    var offset = offset
    var placer = placer
    var onDismissRequest = onDismissRequest
    var elevation = elevation
    var content = content
    var defaultsDirty: Int = defaultsDirty
    val composer = composer.h(-455016118)
    var dirty = changed
    // Each parameter owns a 3-bit slot in dirty, starting at bit 1: modifier uses 14, show 112,
    // bubbleShape 896, and so on. A slot holds 2 when the value is unchanged, 4 when it changed
    // and 6 when the default is used. The comparison runs only when the caller left that slot at
    // 0.
    if (defaultsDirty and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 14 == 0) {
        dirty = dirty or (if (composer.J(modifier)) 4 else 2)
    }
    if (defaultsDirty and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or (if (composer.a(show)) 32 else 16)
    }
    if (defaultsDirty and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or (if (composer.J(bubbleShape)) 256 else 128)
    }
    if (changed and 7168 == 0) {
        dirty = dirty or (if (defaultsDirty and 8 == 0 && composer.e(color)) 2048 else 1024)
    }
    if (defaultsDirty and 16 != 0) {
        dirty = dirty or 24576
    } else if (changed and 57344 == 0) {
        dirty = dirty or (if (composer.e(offset)) 16384 else 8192)
    }
    if (changed and 458752 == 0) {
        dirty = dirty or (if ((defaultsDirty and 32) == 0 && composer.J(placer)) {
            131072
        } else 65536)
    }
    if (defaultsDirty and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 3670016 == 0) {
        dirty = dirty or (if (composer.x(onDismissRequest)) 1048576 else 524288)
    }
    if (defaultsDirty and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or (if (composer.b(elevation)) 8388608 else 4194304)
    }
    if (defaultsDirty and 256 != 0) {
        dirty = dirty or 100663296
    } else if (changed and 234881024 == 0) {
        dirty = dirty or (if (composer.x(content)) 67108864 else 33554432)
    }
    // Skips the body when no parameter changed since the last composition
    if (dirty and 191739611 != 38347922 || !composer.i()) {
        composer.z0()
        // Defaults are resolved when bit 0 of changed is clear or composer.b0() is true. A restart
        // passes changed or 1, so it normally reuses the values already captured.
        if (changed and 1 == 0 || composer.b0()) {
            if (defaultsDirty and 1 != 0) {
                modifier = Modifier
            }
            if (defaultsDirty and 8 != 0) {
                color = (composer.K(ContentColorKt.a) as Color).a
                // This slot is cleared because the default comes from a composition local, so
                // Popup gets 0 there and compares the color itself.
                dirty = dirty and 7168.inv()
            }
            if (defaultsDirty and 16 != 0) {
                offset = Offset.c
            }
            if (defaultsDirty and 32 != 0) {
                // A new ViewTextScanner is created each time defaults are resolved, and its slot
                // is cleared for the same reason as color.
                placer = ViewTextScanner()
                dirty = dirty and 458752.inv()
            }
            if (defaultsDirty and 64 != 0) {
                onDismissRequest = {}
            }
            if (defaultsDirty and 128 != 0) {
                elevation = 0f
            }
        } else {
            // The values and defaults are already settled here, but the color and placer slots are
            // still cleared so the callee keeps comparing them.
            composer.D()
            if (defaultsDirty and 8 != 0) {
                dirty = dirty and 7168.inv()
            }
            if (defaultsDirty and 32 != 0) {
                dirty = dirty and 458752.inv()
            }
        }
        composer.V()
        // When show is false nothing is emitted, so an open popup leaves the composition.
        if (show) {
            // Zero-size box that hosts the popup at the modifier's position
            val boxModifier = SizeKt.q(modifier, 0f)
            composer.u(733328855)
            val maybeCachedBoxMeasurePolicy = BoxKt.c(Alignment.Companion.TopStart, false, composer)
            composer.u(-1323940314)
            val prevDensity = composer.K(CompositionLocalsKt.e) as Density
            val prevLayoutDirection = composer.K(CompositionLocalsKt.k) as LayoutDirection
            val viewConfiguration = composer.K(CompositionLocalsKt.p) as ViewConfiguration
            val factory2 = ComposeUiNode.Companion.b
            val modifier2 = LayoutKt.a(boxModifier)
            if (composer.a !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.A()
            // The layout node is created on first insertion and reused afterwards.
            if (composer.L) {
                composer.C(factory2)
            } else {
                composer.n()
            }
            composer.x = false
            Updater.c(composer, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.f)
            Updater.c(composer, prevDensity, ComposeUiNode.Companion.e)
            Updater.c(composer, prevLayoutDirection, ComposeUiNode.Companion.g)
            ComposeUtils.invokeComposableWithInts(
                0,
                modifier2,
                ComposeUtils.newCheckedImplUpdater(
                    composer,
                    viewConfiguration,
                    ComposeUiNode.Companion.h,
                    composer,
                    "composer",
                    composer
                ),
                composer,
                2058660585,
                -205176759
            )
            // Slots are shifted so they line up with Popup's parameters. For example, bubbleShape
            // at 896 shr 6 lands in 14, and placer at 458752 shr 3 lands in 57344. The constant
            // 4096 sets the top bit of the anchorOffsetBind slot, which Popup's mask requires to
            // be clear, so Popup never skips when called from here.
            Popup(
                bubbleShape,
                color,
                offset,
                CenterOffsetGetter.instance,
                placer,
                onDismissRequest,
                elevation,
                content,
                composer,
                (dirty shr 6 and 14) or 4096 or (dirty shr 6 and 112) or (dirty shr 6 and 896) or (dirty shr 3 and 57344) or (dirty shr 3 and 458752) or (dirty shr 3 and 3670016) or (dirty shr 3 and 29360128),
                0
            )
            ComposeUtils.endNodeGroups(composer, false, false, true, false)
            composer.U(false)
        }
    } else {
        composer.D()
    }
    // The lambda re-enters with the resolved values and changed or 1, so defaults are not looked
    // up again.
    val scope = composer.X()
    if (scope != null) {
        scope.d = { c: Composer, _: Int ->
            BubblePopup(modifier, show, bubbleShape, color, offset, placer, onDismissRequest, elevation, content, c, changed or 1, defaultsDirty)
        }
    }
}

fun AnchoredBubblePopup(
    show: Boolean,
    bubbleShape: BubbleShape,
    color: Long,
    offset: Long,
    anchorOffsetBind: (IntRect) -> Unit,
    placer: PopupPlacer,
    onDismissRequest: () -> Unit,
    elevation: Float,
    content: ThreeArgFunction,
    composer: Composer,
    changed: Int,
    defaultsDirty: Int,
) {
    var show = show
    var bubbleShape = bubbleShape
    var color = color
    var offset = offset
    var anchorOffsetBind = anchorOffsetBind
    var placer = placer
    var onDismissRequest = onDismissRequest
    var elevation = elevation
    var content = content
    var defaultsDirty: Int = defaultsDirty
    val composer = composer.h(-1955001170)
    var dirty = changed
    if (defaultsDirty and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 14 == 0) {
        dirty = dirty or (if (composer.a(show)) 4 else 2)
    }
    if (defaultsDirty and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or (if (composer.J(bubbleShape)) 32 else 16)
    }
    if (changed and 896 == 0) {
        dirty = dirty or (if (defaultsDirty and 4 == 0 && composer.e(color)) 256 else 128)
    }
    if (defaultsDirty and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or (if (composer.e(offset)) 2048 else 1024)
    }
    if (defaultsDirty and 16 != 0) {
        dirty = dirty or 24576
    } else if (changed and 57344 == 0) {
        dirty = dirty or (if (composer.x(anchorOffsetBind)) 16384 else 8192)
    }
    if (changed and 458752 == 0) {
        dirty = dirty or (if ((defaultsDirty and 32) == 0 && composer.J(placer)) {
            131072
        } else 65536)
    }
    if (defaultsDirty and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 3670016 == 0) {
        dirty = dirty or (if (composer.x(onDismissRequest)) 1048576 else 524288)
    }
    if (defaultsDirty and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or (if (composer.b(elevation)) 8388608 else 4194304)
    }
    if (defaultsDirty and 256 != 0) {
        dirty = dirty or 100663296
    } else if (changed and 234881024 == 0) {
        dirty = dirty or (if (composer.x(content)) 67108864 else 33554432)
    }
    // Skips the body when no parameter changed since the last composition
    if (dirty and 191739611 != 38347922 || !composer.i()) {
        composer.z0()
        if (changed and 1 == 0 || composer.b0()) {
            if (defaultsDirty and 4 != 0) {
                color = (composer.K(ContentColorKt.a) as Color).a
                dirty = dirty and 896.inv()
            }
            if (defaultsDirty and 8 != 0) {
                offset = Offset.c
            }
            if (defaultsDirty and 32 != 0) {
                placer = ViewTextScanner()
                dirty = dirty and 458752.inv()
            }
            if (defaultsDirty and 64 != 0) {
                onDismissRequest = {}
            }
            if (defaultsDirty and 128 != 0) {
                elevation = 0f
            }
        } else {
            composer.D()
            if (defaultsDirty and 4 != 0) {
                dirty = dirty and 896.inv()
            }
            if (defaultsDirty and 32 != 0) {
                dirty = dirty and 458752.inv()
            }
        }
        composer.V()
        if (show) {
            // Every slot shifts down by 3 because show is not passed on. For example, bubbleShape
            // moves from 112 to 14.
            Popup(
                bubbleShape,
                color,
                offset,
                anchorOffsetBind,
                placer,
                onDismissRequest,
                elevation,
                content,
                composer,
                dirty shr 3 and 14 or (dirty shr 3 and 112) or (dirty shr 3 and 896) or (dirty shr 3 and 7168) or (dirty shr 3 and 57344) or (dirty shr 3 and 458752) or (dirty shr 3 and 3670016) or (dirty shr 3 and 29360128),
                0
            )
        }
    } else {
        composer.D()
    }
    val scope = composer.X()
    if (scope != null) {
        scope.d = { c: Composer, _: Int ->
            AnchoredBubblePopup(show, bubbleShape, color, offset, anchorOffsetBind, placer, onDismissRequest, elevation, content, c, changed or 1, defaultsDirty)
        }
    }
}

fun Popup(
    bubbleShape: BubbleShape,
    color: Long,
    offset: Long,
    anchorOffsetBind: (IntRect) -> Unit,
    placer: PopupPlacer,
    onDismissRequest: () -> Unit,
    elevation: Float,
    content: ThreeArgFunction,
    composer: Composer,
    changed: Int,
    defaultsDirty: Int,
) {
    var bubbleShape = bubbleShape
    var color = color
    var offset = offset
    var anchorOffsetBind = anchorOffsetBind
    var placer = placer
    var onDismissRequest = onDismissRequest
    var elevation = elevation
    var content = content
    var defaultsDirty: Int = defaultsDirty
    val composer = composer.h(1161014915)
    var dirty = changed
    if (defaultsDirty and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 14 == 0) {
        dirty = dirty or (if (composer.J(bubbleShape)) 4 else 2)
    }
    if (changed and 112 == 0) {
        dirty = dirty or (if (defaultsDirty and 2 == 0 && composer.e(color)) 32 else 16)
    }
    if (defaultsDirty and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or (if (composer.e(offset)) 256 else 128)
    }
    if (defaultsDirty and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or (if (composer.x(anchorOffsetBind)) 2048 else 1024)
    }
    if (changed and 57344 == 0) {
        dirty = dirty or (if ((defaultsDirty and 16) == 0 && composer.J(placer)) {
            16384
        } else 8192)
    }
    if (defaultsDirty and 32 != 0) {
        dirty = dirty or 196608
    } else if (changed and 458752 == 0) {
        dirty = dirty or (if (composer.x(onDismissRequest)) 131072 else 65536)
    }
    if (defaultsDirty and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 3670016 == 0) {
        dirty = dirty or (if (composer.b(elevation)) 1048576 else 524288)
    }
    if (defaultsDirty and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or (if (composer.x(content)) 8388608 else 4194304)
    }
    // Skips the body when no parameter changed since the last composition
    if (dirty and 23976667 != 4793490 || !composer.i()) {
        composer.z0()
        if (changed and 1 == 0 || composer.b0()) {
            if (defaultsDirty and 2 != 0) {
                color = (composer.K(ContentColorKt.a) as Color).a
                dirty = dirty and 112.inv()
            }
            if (defaultsDirty and 4 != 0) {
                offset = Offset.c
            }
            if (defaultsDirty and 16 != 0) {
                placer = ViewTextScanner()
                dirty = dirty and 57344.inv()
            }
            if (defaultsDirty and 32 != 0) {
                onDismissRequest = {}
            }
            if (defaultsDirty and 64 != 0) {
                elevation = 0f
            }
        } else {
            composer.D()
            if (defaultsDirty and 2 != 0) {
                dirty = dirty and 112.inv()
            }
            if (defaultsDirty and 16 != 0) {
                dirty = dirty and 57344.inv()
            }
        }
        composer.V()
        val context = composer.K(AndroidCompositionLocals_androidKt.b) as Context
        composer.u(-492369756)
        // The arrow position state is remembered, so it is built only once, from the first
        // bubbleShape.initialArrowPosition.
        var cachedState = composer.f0()
        val empty = Composer.Companion.a
        if (cachedState == empty) {
            cachedState = SnapshotStateKt.e(bubbleShape.initialArrowPosition)
            composer.M0(cachedState)
        }
        composer.U(false)
        val state2 = cachedState as MutableState<*>
        composer.u(-492369756)
        var state = composer.f0()
        // The provider is remembered too. It keeps the first anchorOffsetBind, placer,
        // bubbleShape, context and offset it received, and later arguments reach only
        // PopupContent. It and PopupContent share state2.
        if (state == empty) {
            state = SnapshotStateKt.e(
                AnchoredPopupPositionProvider(
                    anchorOffsetBind,
                    placer,
                    bubbleShape,
                    context,
                    offset,
                    state2,
                )
            )
            composer.M0(state)
        }
        composer.U(false)
        // (dirty shr 12 and 112) moves the onDismissRequest slot from 458752 into the second
        // argument's slot. 3072 marks the content slot as a default, and the final 4 flags the
        // third argument as defaulted, matching the null passed.
        AndroidPopup_androidKt.a(
            (state as MutableState<*>).value as AnchoredPopupPositionProvider,
            onDismissRequest,
            null,
            ComposableLambdaKt.b(-1948405467, composer, PopupContent(offset, dirty, color, bubbleShape, elevation, content, state2)),
            composer,
            (dirty shr 12 and 112) or 3072,
            4
        )
    } else {
        composer.D()
    }
    val scope = composer.X()
    if (scope != null) {
        scope.d = { c: Composer, _: Int ->
            Popup(bubbleShape, color, offset, anchorOffsetBind, placer, onDismissRequest, elevation, content, c, changed or 1, defaultsDirty)
        }
    }
}

fun calculatePosition(
    context: Context,
    bubbleShape: BubbleShape,
    color: Long,
    offset: Long,
    anchorBounds: IntRect,
    windowSize: Long,
): ArrowPlacement {
    // For ordinals 0 and 1, the second value centers on the anchor horizontally. For example, left
    // 100 and right 300 give width 200 and center 200, clamped to [0, 1080 − 200] for a window
    // 1080 wide. coerceIn throws IllegalArgumentException when the anchor is wider than the
    // window.
    when (bubbleShape.arrow.side.ordinal) {
        0, 1 -> {
            val left = anchorBounds.left
            val width = anchorBounds.right - left
            return ArrowPlacement(
                (offset shr 32).toInt(),
                (width / 2 + left).coerceIn(0, (windowSize shr 32).toInt() - width),
                0,
                color,
            )
        }

        // The anchor top is clamped below the status bar. For example, a status bar of 60,
        // IntSize.b(windowSize) of 2000 and an anchor height of 100 give the range [60, 1960].
        2, 3 -> return ArrowPlacement(
            IntOffset.c(offset),
            anchorBounds.top.coerceIn(
                getStatusBarHeight(context),
                getStatusBarHeight(context) + IntSize.b(windowSize) - (anchorBounds.bottom - anchorBounds.top),
            ),
            1,
            color,
        )

        else -> throw NoWhenBranchMatchedException()
    }
}

// Falls back to 0 when the status bar height cannot be resolved
fun getStatusBarHeight(context: Context): Int {
    return try {
        // getIdentifier returns 0 when the dimen is missing, and getDimensionPixelSize(0) then
        // throws, which the catch turns into 0.
        val result = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        context.getResources().getDimensionPixelSize(result)
    } catch (e: Throwable) {
        0
    }
}
