/*
 * Abstract counter with an untyped value; increment adds one through getCount and setCount.
 */
package app.serialization;

/**
 * @noinspection ALL
 */
public abstract class Counter2 {

    public abstract void setCount(int p0);

    public abstract int getCount();

    public static void increment(Counter2 counter2) {
        counter2.setCount(counter2.getCount() + 1);
    }

    public abstract Object getValue();
}
