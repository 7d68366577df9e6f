/*
 * Sets INITIAL_INDEX to 0 and, in its static initializer, fills a local array with four
 * ThreadLocal instances.
 */
package time;

public abstract class ThreadLocalPool {
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal<>();
        }
    }
}
