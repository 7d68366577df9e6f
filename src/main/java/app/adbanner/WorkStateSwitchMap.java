/*
 * Built once at class load and sized to the number of WorkInfo.State values, so every ordinal has
 * a slot.
 */
package app.adbanner;

public abstract class WorkStateSwitchMap {
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State;

    // maps WorkInfo.State ordinals to switch case labels
    static {
        int[] array = new int[androidx.work.WorkInfo.State.values().length];
        try {
            array[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Ordinal 2 gives 1, ordinal 3 gives 2, and every other ordinal stays 0.
        $SwitchMap$androidx$work$WorkInfo$State = array;
    }
}
