/*
 * Captures every argument of one AppHelpers.PagerLayout call and replays them each time it is
 * invoked with a composer and an int. The fields are only read, so each invoke passes the same
 * values, and only the composer comes from the caller.
 */
package app.ui.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.function.FourArgFunction
import app.helpers.AppHelpers
import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes the pager layout with the captured arguments.
class LazyListContent(
    val itemCount: Int,
    val modifier: Modifier,
    val state: LoadState,
    val reverseLayout: Boolean,
    val spacing: Float,
    val enabled: Boolean,
    val flingBehavior: FlingBehavior,
    val content: Function1<*, *>,
    val contentPadding: PaddingValues,
    val clipToPadding: Boolean,
    val verticalAlignment: Alignment.Vertical?,
    val horizontalAlignment: Alignment.Horizontal?,
    val arrangement: FourArgFunction<*, *, *, *, *>,
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The incoming changed value is not forwarded. Instead, changedFlags has its lowest bit forced
     * on, so 0x30 becomes 0x31 and an odd value stays the same. changedFlags2 and changedFlags3
     * pass through unchanged.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        AppHelpers.PagerLayout(
            itemCount,
            modifier,
            state,
            reverseLayout,
            spacing,
            enabled,
            flingBehavior,
            content,
            contentPadding,
            clipToPadding,
            verticalAlignment,
            horizontalAlignment,
            arrangement,
            composer,
            changedFlags or 1,
            changedFlags2,
            changedFlags3
        )
    }

}
