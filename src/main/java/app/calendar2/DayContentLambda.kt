/*
 * Places a day's content inside a fixed 36 dp square Box and runs it with that Box's scope. One
 * shared instance serves every caller, since the class holds no state.
 */
package app.calendar2

import androidx.compose.foundation.layout.BoxScope

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.function.FourArgFunction
import app.function.ThreeArgFunction

internal class DayContentLambda {
    @Composable
    fun invoke(scope: Any?, content: @Composable BoxScope.() -> Unit) {
        Box(
            modifier = Modifier
                .size(36.dp),
        ) {
            content.invoke(this)
        }
    }

    companion object {
        internal val instance = DayContentLambda()
    }
}
