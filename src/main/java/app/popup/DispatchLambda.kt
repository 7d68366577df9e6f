/*
 * A single function object whose behaviour is chosen by kind, using the one captured Long value.
 * Kind 0 turns a packed Offset into an IntOffset, kind 1 draws a filled triangle in color value,
 * kind 2 takes a ConnectionTarget and returns Unit, kind 3 writes value as an 8-byte long to a
 * BufferWriter, and any other kind returns value. The receiver is cast to the type each kind
 * expects, so a receiver of the wrong type throws ClassCastException.
 */
package app.popup

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import io.ktor.utils.io.core.InsufficientSpaceException
import app.constants.BufferWriter
import app.connection.ConnectionTarget

internal class DispatchLambda(private val kind: Int, private val value: Long) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                receiver as Density
                val offset = unpackOffset(value)
                // toInt drops the fraction, so 12.7 becomes 12.
                IntOffset(offset.x.toInt(), offset.y.toInt())
            }

            1 -> {
                val drawScope = receiver as DrawScope
                // The dp number of 8 pixels is used as a plain coordinate. At density 2, size is
                // 4.
                val size = with(drawScope) { 8.toDp() }.value
                // At size 4, the path runs from (2, 0) to (9, 4) to (-5, 4). The base reaches 5
                // units past each side, and filling closes the shape back to its apex.
                val path = Path().apply {
                    moveTo(size / 2.0f, 0.0f)
                    lineTo(size + 5.0f, size)
                    lineTo(-5.0f, size)
                }
                // value holds the raw packed bits of the colour.
                drawScope.drawPath(path, Color(value.toULong()))
            }

            2 -> {
                receiver as ConnectionTarget
                Unit
            }

            3 -> {
                val writer = receiver as BufferWriter
                val position = writer.writePosition
                val written: Boolean
                // Fast path: write straight into the current buffer when it has room.
                if (writer.writeLimit - position > 8) {
                    writer.writePosition = position + 8
                    writer.buffer.putLong(position, value)
                    written = true
                } else {
                    written = false
                }
                if (!written) {
                    // Slow path: prepareWrite supplies a chunk. If that chunk has fewer than 8
                    // free bytes, the write fails with InsufficientSpaceException and nothing is
                    // written.
                    val chunk = writer.prepareWrite(8)
                    val start = chunk.writePosition
                    val remaining = chunk.limit - start
                    if (remaining < 8) {
                        throw InsufficientSpaceException("long integer", 8, remaining)
                    }
                    chunk.memory.putLong(start, value)
                    // The 8 bytes are committed on the chunk first and then on the writer.
                    chunk.commitWritten(8)
                    writer.commitWrite()
                }
                Unit
            }

            else -> value
        }
    }

    // An Offset packs x into the upper and y into the lower 32 bits.
    private fun unpackOffset(packed: Long): Offset =
        Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
