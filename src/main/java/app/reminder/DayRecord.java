/*
 * Abstract holder pairing a calendar date with an int count; both fields are final.
 */
package app.reminder;

import java.time.LocalDate;

public abstract class DayRecord {
    public final LocalDate date;
    public final int count;

    public DayRecord(LocalDate date, int count) {
        this.date = date;
        this.count = count;
    }
}
