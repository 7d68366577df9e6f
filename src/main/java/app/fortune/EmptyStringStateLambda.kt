/*
 * Factory that creates a new String mutable state, starting empty, on every call.
 */
package app.fortune

import androidx.compose.runtime.mutableStateOf

class EmptyStringStateLambda : () -> Any {
    override fun invoke(): Any {
        return androidx.compose.runtime.`mutableStateOf`<String>("")
    }
}
