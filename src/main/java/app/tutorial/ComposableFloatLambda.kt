/*
 * Stores the arguments of one PulsingCircle call so Compose can rerun it later with the same
 * modifier, scale and default flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tutorial

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposableFloatLambda(
    val modifier: Modifier,
    val scale: Float,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags get bit 1 set and pass through updateChangedFlags; the incoming changed
        // value is ignored.
        PulsingCircle(modifier, scale, composer, updateChangedFlags(changedFlags or 1), defaultFlags);
    }
}
