package app.adbanner

import androidx.compose.runtime.State
import bitflags.FlagSet2

/** Reads the ad load state that the ad composables keep in a Compose [State]. */
internal object AdComposables {
    fun stateValue(state: State<*>): FlagSet2 = state.value as FlagSet2

    /** The bonus point count as the label the money bag's reward video is shown with. */
    fun formatBonusLabel(points: Int): String = points.toString()
}
