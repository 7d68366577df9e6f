/*
 * A pool that only ever lends the shared ChunkBuffer.Empty, so borrowing allocates nothing;
 * recycle rejects every other buffer, and dispose and close have nothing to free.
 */
package buffer.pool

import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.pool.ObjectPool

public class EmptyBufferPool : ObjectPool<ChunkBuffer> {
    public override val capacity: Int get() = 1
    public override fun borrow(): ChunkBuffer = ChunkBuffer.Empty
    public override fun recycle(instance: ChunkBuffer) {
        require(instance === ChunkBuffer.Empty) { "Only ChunkBuffer.Empty instance could be recycled." }
    }

    public override fun dispose() {
    }

    public override fun close() {
    }
}
