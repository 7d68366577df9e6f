/*
 * Owns one thread-safe map, created empty with each holder.
 */
package app.serialization;

public final class ConcurrentMapHolder {
    public final java.util.concurrent.ConcurrentHashMap cache = new java.util.concurrent.ConcurrentHashMap();
}
