/*
 * Factory returning a fresh Compose Boolean state starting at false on every call.
 */
package app.shop.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MutableBoolStateFalse : Function0<MutableState<Boolean>> {
    override fun invoke() = mutableStateOf(false)
}
