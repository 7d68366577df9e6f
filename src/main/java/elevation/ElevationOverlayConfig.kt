/*
 * Reads the elevation-overlay theme attributes and the display density from the given Context
 * once, at construction.
 */
package elevation

import android.content.Context
import com.melsanix.voca.R
import kotlin.jvm.internal.q_2
import theme.ThemeAttributes

class ElevationOverlayConfig(context: Context) {
    /**
     * Math.round of 5.1000000000000005 gives 5.
     */
    companion object { val DEFAULT_ELEVATION = Math.round(5.1000000000000005).toInt() }
    val enabled = ThemeAttributes.getBoolean(context, R.attr.elevationOverlayEnabled, false)
    val overlayColor = q_2.X(context, R.attr.elevationOverlayColor, 0)
    val accentColor = q_2.X(context, R.attr.elevationOverlayAccentColor, 0)
    val surfaceColor = q_2.X(context, R.attr.colorSurface, 0)
    val density: Float = context.resources.displayMetrics.density
}
