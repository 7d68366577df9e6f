/*
 * Upgrades the schema from version 2 to 3, adding a non-null updateAt column whose default for
 * existing rows is the time the migration runs.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUpdateAtMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL(
            "ALTER TABLE tts_audio_table " +
                    "ADD COLUMN updateAt INTEGER NOT NULL DEFAULT ${System.currentTimeMillis()}"
        )
    }

}
