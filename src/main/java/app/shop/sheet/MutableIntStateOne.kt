/*
 * Factory returning a fresh Compose Int state starting at 1 on every call.
 */
package app.shop.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MutableIntStateOne : Function0<MutableState<Int>> {
    override fun invoke() = mutableStateOf(1)
}
