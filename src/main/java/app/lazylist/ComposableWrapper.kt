/*
 * Stores every argument of one picker call so the runtime can invoke it again later as a
 * (Composer, Int) lambda. invoke forwards the stored values in their original order.
 */
package app.lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Recomposition entry point: calls the picker again with the same arguments.
class ComposableWrapper(
    private val modifier: Modifier,
    private val columns: Int,
    private val lines: Int,
    private val days: Int,
    private val weeksSize: Long,
    private val monthNameRenderer: PickerState,
    private val onDateSelected: (Int) -> Int?,
    private val content: Function4<LazyItemScope, Int, Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        // The stored changed flags are forwarded with their lowest bit set. The default mask is
        // forwarded unchanged.
        com.facebook.internal.j_2.a(
            modifier,
            columns,
            lines,
            days,
            weeksSize,
            monthNameRenderer,
            onDateSelected,
            content,
            composer,
            changed or 1,
            default,
        )
    }
}
