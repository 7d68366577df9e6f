/*
 * Iterator that applies its owner's transform to each element lazily as next is called, over
 * either of two source types. Both constructors take the owner's source iterator at construction,
 * so hasNext follows it directly.
 */
package app.http2;

/** @noinspection ALL*/
public final class TransformingIterator implements java.util.Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    // 0: iterates a TransformingIterable, 1: iterates a read-only MappingIterable
    public final int kind;
    public final java.lang.Object owner;
    public final java.util.Iterator iterator;

    public TransformingIterator(app.http2.TransformingIterable iterable) {
        this.kind = 0;
        this.owner = iterable;
        this.iterator = iterable.source.iterator();
    }

    public TransformingIterator(sequences.MappingIterable iterable) {
        this.kind = 1;
        this.owner = iterable;
        this.iterator = iterable.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return iterator.hasNext();
            default:
                return iterator.hasNext();
        }
    }

    @Override
    public final java.lang.Object next() {
        switch (kind) {
            case 0:
                // The transform runs once per next call, and its result is not kept.
                return ((app.http2.TransformingIterable) owner).transform.invoke(iterator.next());
            default:
                return ((sequences.MappingIterable) owner).transform.invoke(iterator.next());
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                // Removal goes to the source iterator, so per Iterator's contract it drops the
                // element most recently returned from the underlying collection.
                iterator.remove();
                return;
            default:
                throw new java.lang.UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
