/*
 * Seeds the app's local TTS table and its cache directory, launches LockScreenActivity and waits
 * for the cache work's result. The download source is a local file: URI, so the download needs no
 * network. The checks then read the table and the file that was written.
 */
package com.melsanix.worker_repo_impl.file.tts

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.tts.entity.TtsAudioEntity
import backend.LockScreenRule
import com.melsanix.voca.inapp.MainApplication
import com.melsanix.voca.lockscreen.LockScreenActivity
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import util.FileHelper

/**
 * The lock screen's load of today's words runs the TTS-cache work: audio cached before today is
 * deleted with its row, and a row without a cache file gets its audio downloaded.
 */
@RunWith(AndroidJUnit4::class)
class TodayWordsTtsWorkTest {

    @get:Rule
    val lock = LockScreenRule()

    @Test
    fun todaysWordsDeleteYesterdaysAudioAndDownloadTheMissingOne() {
        val context = lock.context
        // The DAO comes from the application's component, so the test seeds the same table the
        // work reads.
        val dao = (context.applicationContext as MainApplication).component.newLocalDao()
        // mkdirs ensures the directory exists before the old file is written into it.
        val cache = File(context.cacheDir, "tts_audio").apply { mkdirs() }
        val oldFile = File(cache, "old.mp3").apply { writeBytes(ByteArray(16)) }
        // This source file is 32 bytes and the old file is 16, so the length check at the end
        // tells the downloaded copy apart.
        val source = File(context.filesDir, "today.mp3").apply { writeBytes(ByteArray(32)) }
        val url = source.toURI().toString()
        // The expected cache file is named by FileHelper.fileNameOf for the source URL.
        val downloaded = File(cache, FileHelper.fileNameOf(url))
        runBlocking(Dispatchers.IO) {
            // The old row is dated 2 days back (2 × 86,400,000 = 172,800,000 ms), which is before
            // today at any time of day. The today row is given only its key and URL.
            dao.insert(
                TtsAudioEntity("old", "https://tts.example/old.mp3", "old.mp3", Date(System.currentTimeMillis() - 2 * 86_400_000L)),
                TtsAudioEntity("today", url),
            )
        }
        // Each call rereads every row on the IO dispatcher and maps each audio key to its local
        // file name.
        val cached = { runBlocking(Dispatchers.IO) { dao.getAllAudio() }.associate { it.audioFileKey to it.localFileName } }

        ActivityScenario.launch(LockScreenActivity::class.java).use {
            // Waits until the old file is deleted, its row is gone and the today row has a local
            // file name.
            lock.await("the TTS-cache work") { !oldFile.exists() && cached().let { "old" !in it && it["today"] != null } }
        }
        assertEquals(downloaded.name, cached()["today"])
        // The downloaded file must hold all 32 bytes of the source.
        assertEquals(32L, downloaded.length())
    }
}
