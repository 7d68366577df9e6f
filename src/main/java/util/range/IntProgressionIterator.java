/*
 * Iterator over start, start+step and so on, which stops only when the value equals last exactly.
 */
package util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public final int step;

    public boolean hasNext;

    public int next;

    public final int finalElement;

    public IntProgressionIterator(int start, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // The progression is non-empty when step > 0 and start <= last, or when step <= 0 and
        // start >= last; e.g. (5, 1, -2) yields 5, 3, 1.
        boolean z = true;
        if (step > 0) {
            if (start > last) {
                z = false;
            }
        } else if (start < last) {
            z = false;
        }
        this.hasNext = z;
        this.next = z ? start : last;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        // last must be start plus a whole multiple of step: (1, 4, 2) never lands on 4 and keeps
        // going.
        if (i == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + i;
        }
        return i;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
