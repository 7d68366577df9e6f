package app.lazylist

import app.lazylist.CalendarCellState
import snap.ScrollMetrics

/**
 * Snap offset of an item in the viewport, split out of [MultiLambda]: kind 13 centres it, kind 14
 * puts it at the end, kind 15 at the start.
 */
class SnapOffsetLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        13, 14, 15 -> {
            val layout = p1 as ScrollMetrics
            val item = p2 as CalendarCellState
            var x = 0
            when (kind) {
                // Kind 13 centres the item: viewport 100 and item 40 give 30. Kind 14 puts it at
                // the end (60). Kind 15 keeps 0.
                13 -> x += (layout.viewportSize + 0 - item.size.size) / 2
                14 -> x += layout.viewportSize - item.size.size
            }
            x
        }
        else -> null
    }
}
