/*
 * A restartable content lambda that recomposes DailyStatsText for type 0 and AccuracyText
 * otherwise with the captured Double. It passes the saved flags with bit 1 set to force
 * recomposition and ignores the incoming changed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.alarm

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Double 값을 받는 컴포저블을 kind에 따라 다시 구성하는 람다. */
class DoubleContentLambda(
    val value: Double?,
    val flags: Int,
    val type: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> DailyStatsText(value, composer, updateChangedFlags(flags or 1))
            else -> AccuracyText(value, composer, updateChangedFlags(flags or 1))
        }
    }
}
