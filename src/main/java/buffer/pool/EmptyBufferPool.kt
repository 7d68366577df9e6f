package buffer.pool

import pool.ObjectPool

/**
 * Hands out only the shared Empty buffer; recycling any other instance throws.
 */
public class EmptyBufferPool : ObjectPool<ChunkBuffer> {
    public override fun borrow(): ChunkBuffer = ChunkBuffer.Empty
    public override fun recycle(instance: ChunkBuffer) {
        require(instance === ChunkBuffer.Empty) { "Only ChunkBuffer.Empty instance could be recycled." }
    }

    public override fun close() {
    }
}
