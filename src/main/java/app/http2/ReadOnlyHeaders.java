/*
 * Contract for looking up names and their values, with isReadOnly reporting mutability and edit
 * taking a two-argument block.
 */
package app.http2;

public interface ReadOnlyHeaders {
    void edit(kotlin.jvm.functions.Function2 block);

    java.lang.String get(java.lang.String name);

    java.util.Set getKeys();

    java.util.List getValues(java.lang.String name);

    boolean isEmpty();

    boolean isReadOnly();

    java.util.Set names();
}
