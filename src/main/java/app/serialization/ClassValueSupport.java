/*
 * Records at class load whether this runtime provides java.lang.ClassValue.
 */
package app.serialization;

public abstract class ClassValueSupport {
    public static final boolean classValueAvailable;

    // probes whether java.lang.ClassValue exists on this runtime
    static {
        boolean v = false;
        // Any Throwable from the lookup leaves the flag false.
        try {
            Class.forName("java.lang.ClassValue");
            v = true;
        } catch (Throwable unused) {
        }
        classValueAvailable = v;
    }
}
