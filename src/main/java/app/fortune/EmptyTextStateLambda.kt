/*
 * Produces a separate String mutable state holding empty text each time it is invoked.
 */
package app.fortune

import androidx.compose.runtime.mutableStateOf

class EmptyTextStateLambda : () -> Any {
    override fun invoke(): Any {
        return androidx.compose.runtime.`mutableStateOf`<String>("")
    }
}
