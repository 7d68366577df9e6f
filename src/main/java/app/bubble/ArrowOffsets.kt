package app.bubble

import androidx.compose.ui.unit.Density

// Mode 0 puts the arrow at the middle of the edge, 1 at its far end, any other mode at its start.
class ArrowOffsets(private val mode: Int) : DensityConverter {

    /**
     * The returned value is a distance along the edge; density is not used.
     */
    override fun convert(itemSize: Float, density: Density): Float {
        return when (mode) {
            0 -> itemSize / 2
            1 -> itemSize
            else -> 0f
        }
    }

    companion object {
        val HALF = ArrowOffsets(0)
    }
}
