/*
 * Lets Room keep Date fields as nullable epoch-millisecond Long columns through static helpers.
 */
package app.converters

import androidx.room.TypeConverter
import java.util.Date

/** Room type converter between [Date] and its epoch-millisecond column value. */
class DateConverters {
    @TypeConverter
    fun toDate(timestamp: Long?): Date = timestampToDate(timestamp)

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = dateToTimestamp(date)

    companion object {
        // A null column does not come back as null: it becomes a new Date() holding the time of
        // the read.
        @JvmStatic
        fun timestampToDate(timestamp: Long?): Date = timestamp?.let { Date(it) } ?: Date()

        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time
    }
}
