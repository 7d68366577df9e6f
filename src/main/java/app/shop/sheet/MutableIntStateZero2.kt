/*
 * Factory returning a fresh Compose Int state starting at 0, like MutableIntStateZero.
 */
package app.shop.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MutableIntStateZero2 : Function0<MutableState<Int>> {
    override fun invoke() = mutableStateOf(0)
}
