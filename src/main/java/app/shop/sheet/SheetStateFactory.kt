/*
 * Acts as a function object; each call creates a new Compose boolean state starting at false.
 */
package app.shop.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SheetStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
