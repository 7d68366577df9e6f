/*
 * Checks the local Room database's text-to-speech audio cache through its DAO. It inserts two rows
 * whose dates fall on either side of a cutoff, finds one by its remote URL, lists the rows dated
 * before the cutoff, purges them, and checks that only the later row is left.
 */
package com.melsanix.local.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.converters.DateConverters
import app.database.AddUpdateAtMigration
import app.tts.entity.TtsAudioEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LocalRoomDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Built as AppComponent.newLocalDao builds it: the file, the converter and the 2→3 migration. */
    private fun dao() = Room.databaseBuilder(context, LocalRoomDatabase::class.java, "sample_local_db_table")
        .addTypeConverter(DateConverters())
        .addMigrations(AddUpdateAtMigration())
        .allowMainThreadQueries()
        .build()
        .dao()

    @Test
    fun cachedAudioIsStoredFoundByUrlAndOldRowsArePurged() = runBlocking {
        val dao = dao()
        // The dates are 1 000 ms and 5 000 ms after the epoch, so a cutoff of 3 000 ms falls
        // between them and splits the rows.
        dao.insert(
            TtsAudioEntity("old", "https://tts.example/old.mp3", "old.mp3", Date(1_000L), Date(1_000L)),
            TtsAudioEntity("new", "https://tts.example/new.mp3", "new.mp3", Date(5_000L), Date(5_000L)),
        )

        assertEquals("new.mp3", dao.findMetadataByRemoteUrl("https://tts.example/new.mp3")?.localFileName)
        // With the 3 000 ms cutoff only "old" (1 000 ms) is expected, because "new" (5 000 ms) is
        // later.
        assertEquals(listOf("old"), dao.getAudioTTSOnEarlyDate(Date(3_000L)).map { it.audioFileKey })

        // The purge takes the same cutoff as the query above, so it must remove exactly the row
        // that query listed.
        dao.deletePreviousTTS(Date(3_000L))

        assertNull(dao.findMetadataByRemoteUrl("https://tts.example/old.mp3"))
        assertEquals(listOf("new"), dao.getAllAudio().map { it.audioFileKey })
    }
}
