/*
 * While visible is true, advances the shared index through the prize list once per second and
 * writes the entry at that index into tipText. A null or empty list yields an empty string.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.config.RoulettePrize
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class TipCycler(
    private val tips: RoulettePrize?,
    private val tipIndex: Ref.IntRef,
    private val visible: MutableState<Boolean>,
    private val tipText: MutableState<String>
) {
    suspend fun cycle() {
        while (visible.value) {
            val maxIndex = tips?.list?.size ?: 0
            // Wraps to 0 after the last index: with three entries and a starting index of 0, the
            // shown entries go 1, 2, 0.
            tipIndex.element = if (tipIndex.element < maxIndex - 1) {
                tipIndex.element + 1
            } else 0

            tipText.value = tips?.list?.getOrNull(tipIndex.element) ?: ""
            delay(1000L)
        }
    }
}
