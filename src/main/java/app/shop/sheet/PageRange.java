/*
 * Immutable holder of two ints, start and end, typed as Marker.
 */
package app.shop.sheet;

public final class PageRange implements Marker {
    public final int start;
    public final int end;

    public PageRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
