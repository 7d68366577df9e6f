package com.melsanix.voca.inapp.post

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.bubble.DensityConverter

/**
 * 입력 값에서 16.dp 만큼을 뺀 값을 돌려주는 조정기
 */
object TopOffsetAdjuster : DensityConverter {
    /**
     * At density 2, 16.dp is 32px, so 100 becomes 68. The result can go negative.
     */
    override fun convert(px: Float, density: Density): Float {
        val subtraction = with(density) { 16.dp.toPx() }

        return px - subtraction
    }
}
