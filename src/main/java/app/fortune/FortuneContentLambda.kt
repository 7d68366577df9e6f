/*
 * Holds fixed arguments for the horoscope bottom bar so the bar can be composed later. invoke
 * passes the modifier, data, counts, index and both callbacks through unchanged.
 */
package app.fortune

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.horoscope.HoroscopeShareInfo

class FortuneContentLambda(
    private val modifier: Modifier,
    private val data: HoroscopeShareInfo?,
    private val count: Int?,
    private val total: Int?,
    private val index: Int,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) {
    @Composable
    fun `invoke`() {

        app.fortune.FortuneStarComposables.HoroscopeBottomBar(
            modifier = modifier,
            data = data,
            count = count,
            total = total,
            index = index,
            onFirst = onFirst,
            onSecond = onSecond,
        )
    }
}
