/*
 * Returns a new MutableState that starts at true on every call, so each caller gets its own
 * holder.
 */
package app.lanrerix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueStateProvider : Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)

}
