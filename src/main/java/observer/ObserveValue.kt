package observer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Calls [onChange] when the screen first shows [value] and again each time it changes.
 */
@Composable
fun <T> ObserveValue(value: T, onChange: () -> Any?) {
    LaunchedEffect(value) { onChange() }
}
