/*
 * Contract for anything that can report its set of keys.
 */
package app.serialization;

public interface KeyHolder {
    java.util.Set keys();
}
