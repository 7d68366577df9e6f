/*
 * Builds a version 2 database file by hand with raw SQLite, without the updateAt column. It then
 * opens the file through Room with AddUpdateAtMigration, so the migration runs. The seeded audio
 * row is read back through the DAO. Its local file name must survive, and its new updateAt must be
 * no earlier than a time taken just before Room opened the file.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.converters.DateConverters
import com.melsanix.local.db.LocalRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddUpdateAtMigrationTest {

    @Test
    fun aVersion2DatabaseKeepsItsAudioRowsStampedWithTheMigrationTime() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The parent folder may not exist yet in a fresh sandbox, and openOrCreateDatabase needs
        // it to create the file.
        val file = context.getDatabasePath("sample_local_db_table").apply { parentFile!!.mkdirs() }
        // The tables of version 2: no updateAt column yet.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE mission_complete_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, missionIdx INTEGER NOT NULL, missionCompleteDate INTEGER NOT NULL)")
            // This table gets one seeded row, which the migration must carry over.
            db.execSQL("CREATE TABLE tts_audio_table (audioFileKey TEXT NOT NULL, remoteUrl TEXT NOT NULL, localFileName TEXT, createdAt INTEGER NOT NULL, PRIMARY KEY(audioFileKey))")
            db.execSQL("INSERT INTO tts_audio_table VALUES (?, ?, ?, ?)", arrayOf<Any>("apple", "https://tts.example/apple.mp3", "apple.mp3", 1_000L))
            // Sets SQLite's user_version to 2, which is the version Room migrates from when it
            // opens the file.
            db.version = 2
        }
        // Taken before Room touches the file, so any stamp written during the migration is at or
        // after this time.
        val before = System.currentTimeMillis()

        // Opened as AppComponent.newLocalDao opens it.
        val dao = Room.databaseBuilder(context, LocalRoomDatabase::class.java, "sample_local_db_table")
            .addTypeConverter(DateConverters())
            .addMigrations(AddUpdateAtMigration())
            .build()
            .dao()

        // This query is the first access to the database, which is when Room opens the file and
        // runs the migration.
        val row = dao.findMetadataByRemoteUrl("https://tts.example/apple.mp3")!!
        assertEquals("apple.mp3", row.localFileName)
        assertTrue(row.updateAt.time >= before)
    }
}
