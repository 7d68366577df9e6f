/*
 * One shared object whose identity can mark a special value.
 */
package app.serialization;

/**
 * @noinspection ALL
 */
public abstract class Sentinel {

    public static final Object sentinel = new Object();
}
