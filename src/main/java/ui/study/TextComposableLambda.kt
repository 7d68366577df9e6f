/*
 * A composable holder that stores a message, size, color, station and config, and forwards all of
 * them to q_2.a when invoked.
 */
package ui.study

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.q_2
import app.function.g_2

class TextComposableLambda(
    val message: String,
    val size: Long,
    val color: Long,
    val station: Int,
    val config: g_2
) {
    @Composable
    operator fun invoke() {
        q_2.a(message, size, color, station, config)
    }
}
