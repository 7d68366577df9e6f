/*
 * Routes drawable callbacks back to their DrawablePainter. Invalidations bump the painter's redraw
 * counter and refresh its size, and animation frames are posted to or removed from the main-thread
 * handler.
 */
package app.painter

import android.graphics.drawable.Drawable

internal class PainterCallback(val delegate: DrawablePainter) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        delegate.invalidationCount.value++
        delegate.sizeState.value = delegate.drawable.intrinsicSize
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        MAIN_HANDLER.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        MAIN_HANDLER.removeCallbacks(what)
    }

}
