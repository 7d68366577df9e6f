/*
 * Holds two byte arrays by reference; neither array is copied nor checked for null.
 */
package app.model;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
