/*
 * Adapts one untyped callback to several call shapes. The mode value chooses how the argument is
 * cast, what is passed to callback, and what invoke returns. Many modes forward the argument, or a
 * value derived from it, and return Unit. Others return something computed from the argument or
 * from the callback's result. An argument of the wrong type for the mode throws ClassCastException
 * at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.compose.material.DrawerValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.toDelayMillis
import app.mission.dialog.DialogDismissRequest
import app.mission.dialog.FortuneStarEvent
import app.mission.dialog.HandleButtonClick
import app.reminder.DayRecord
import bitflags.FlagSet2
import com.melsanix.voca.lockscreen.DrawerSwipeState

/** Forwards its argument to [callback]; [mode] selects the conversion and the result. */
class ForwardingLambda(
    private val mode: Int,
    private val callback: (Any?) -> Any?,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0, 3, 4, 5, 6, 7 -> {
                val x = arg as Boolean
                invokeBoolean(x)
                Unit
            }

            1 -> {
                val coordinates = arg as LayoutCoordinates
                // The rectangle spans from the node's root-relative top-left corner by its pixel
                // size. For example, position (10, 20) with size 100×50 gives Rect(10, 20, 110,
                // 70).
                val offset = coordinates.positionInRoot()
                val left = offset.x
                val top = offset.y
                callback(
                    Rect(
                        left = left,
                        top = top,
                        right = left + coordinates.size.width,
                        bottom = top + coordinates.size.height,
                    ),
                )
                Unit
            }

            2 -> {
                val it = arg as DrawerValue
                DrawerSwipeState(it, callback as (DrawerValue) -> Boolean)
            }

            8, 9, 11 -> {
                val flags = arg as FlagSet2
                emitValue(flags)
            }

            10 -> {
                HandleButtonClick(arg as FortuneStarEvent, callback as Function1<DialogDismissRequest, Unit>)
                Unit
            }

            12 -> {
                // The callback receives only the record's date, while invoke returns the record's
                // count.
                val r = arg as DayRecord
                val date = r.date
                callback(date)
                r.count
            }

            13 -> {
                callback(arg)
                Unit
            }

            14 -> {
                // Mode 14 requires the callback to return a Duration, which is then passed to
                // toDelayMillis.
                val duration = callback(arg) as kotlin.time.Duration
                duration.toDelayMillis()
            }

            else -> {
                val t = arg as Throwable
                // The callback's throwable is returned only when its message equals the original's
                // message or the original's toString(). Otherwise the result is null, and it is
                // also null if the callback throws or returns something that is not a Throwable,
                // since that cast failure is caught.
                try {
                    val result = callback(t) as Throwable
                    if (t.message == result.message || result.message == t.toString()) result else null
                } catch (_: Throwable) {
                    null
                }
            }
        }
    }

    // Mode 0 always reports true, whatever the argument.
    private fun invokeBoolean(arg: Boolean) = when (mode) {
        0 -> callback(true)
        else -> callback(arg)
    }

    private fun emitValue(flags: FlagSet2) {
        callback(flags)
    }
}
