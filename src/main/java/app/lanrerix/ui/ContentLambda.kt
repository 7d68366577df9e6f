/*
 * Private composable that forwards all eight arguments, unchanged and in the same order, to
 * WordWithSpeaker.
 */
package app.lanrerix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
@Suppress("FunctionName")
private fun ContentLambda(
    modifier: Modifier,
    sentence: String,
    description: String,
    text: ArrayList<String>,
    textState: State<String>,
    bodyStyle: TextStyle,
    bodyColor: Long,
    content: () -> Unit
) {
    // Arguments are passed by position, so their order must match WordWithSpeaker's parameter
    // list.
    WordWithSpeaker(modifier, sentence, description, text, textState, bodyStyle, bodyColor, content)
}
