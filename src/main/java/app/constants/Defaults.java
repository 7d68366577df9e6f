/*
 * Holds a single DefaultConfig, created at class initialization and shared through a static field.
 */
package app.constants;

public abstract class Defaults {

    public static final DefaultConfig instance = new DefaultConfig();
}
