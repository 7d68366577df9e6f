/*
 * Accepts typed text only while its length is at most maxLength, then reports the stored text;
 * with maxLength 4, "abcde" keeps the old value and re-sends it.
 */
package app.login.ui

import androidx.compose.runtime.MutableState

class MaxLengthTextHandler constructor(
    private val maxLength: Int,
    private val textState: MutableState<String>,
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(text: String) {
        if (text.length <= maxLength) {
            textState.value = text
        }
        onValueChange(textState.value)
    }
}
