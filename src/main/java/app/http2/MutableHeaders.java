/*
 * Editable contract mapping each name to a list of values, with bulk add, single put and clear.
 */
package app.http2;

public interface MutableHeaders {
    void addAll(java.lang.Iterable values, java.lang.String name);

    void clear();

    java.util.Set getKeys();

    java.util.List getValues(java.lang.String name);

    boolean isEmpty();

    java.util.Set names();

    void put(java.lang.String name, java.lang.String value);
}
