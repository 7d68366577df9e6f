/*
 * Adapts an Android Drawable to a Compose Painter. Alpha, color filter and layout direction are
 * forwarded to the drawable, and each draw stretches it to the current draw size on the native
 * canvas. Remembering the painter attaches a callback and starts any animation; forgetting or
 * abandoning it stops the animation and detaches the callback. The callback reports invalidations
 * to Compose by updating two state values that drawing and sizing read.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(),
    RememberObserver {

    /**
     * Incremented by the callback on every drawable invalidation; only the change matters, because
     * onDraw reads it to subscribe to redraws.
     */
    val invalidationCount = mutableStateOf(0)
    /**
     * Backs intrinsicSize and is refreshed on each invalidation, so Compose sees the new size when
     * the drawable's size changes.
     */
    val sizeState =mutableStateOf(drawable.intrinsicSize)
    /**
     * Created on first use, so the same callback instance is attached each time the painter is
     * remembered.
     */
    private val callback by lazy { PainterCallback(this) }

    init {
        // Update the drawable's bounds to match the intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 alpha to 0..255, e.g. 0.5 gives 127.5, which rounds to 128; out-of-range
        // results are clamped.
        drawable.setAlpha((255 * alpha).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun onRemembered() {
        val callback = callback
        drawable.callback = callback
        // The second argument asks the drawable to restart its animation as it becomes visible.
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyColorFilter(filter: ColorFilter?): Boolean {
        drawable.colorFilter = filter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Returns the drawable's result, which tells Compose whether the direction was applied.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override val intrinsicSize: Size get() = sizeState.value

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        invalidationCount.value // Read so that invalidations trigger a redraw
        // Bounds follow the draw size on every frame, replacing the intrinsic bounds set in init;
        // e.g. 99.6 by 40.4 becomes 100 by 40.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

        // Saving and restoring the canvas keeps any state changes made while drawing from leaking
        // into later drawing.
        canvas.withSave {
            drawable.draw(canvas.nativeCanvas)
        }
    }
}

/**
 * Main-thread handler used by the callback to schedule drawable frames, created on first use
 * without synchronization.
 */
internal val MAIN_HANDLER by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

/** The drawable's own size, or [Size.Unspecified] when it reports none. */
internal val Drawable.intrinsicSize: Size
    get() = when {
        // Drawables report a negative width or height when they have no intrinsic size, and either
        // one yields Unspecified.
        intrinsicWidth >= 0 && intrinsicHeight >= 0 -> Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        else -> Size.Unspecified
    }
