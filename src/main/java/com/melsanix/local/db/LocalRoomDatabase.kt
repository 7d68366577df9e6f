/*
 * Declares the Room database at schema version 3, with DateConverters applied and one DAO
 * accessor.
 */
package com.melsanix.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.converters.DateConverters
import app.audio.db.DaoMarker

@Database(
    version = 3
)
@TypeConverters(DateConverters::class)
abstract class LocalRoomDatabase : RoomDatabase() {
    abstract fun dao(): DaoMarker
}
