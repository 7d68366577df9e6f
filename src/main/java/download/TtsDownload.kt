package download

import app.tts.entity.TtsAudioEntity
import com.melsanix.tts_module.TextToSpeechInitProvider
import androidx.room.Room
import app.audio.db.DaoMarker
import app.converters.DateConverters
import app.database.AddUpdateAtMigration
import com.melsanix.local.db.LocalRoomDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.FileHelper

/** The TTS audio table, opened once for the player's downloads (the database the TTS workers use). */
private val ttsAudioDao: DaoMarker by lazy {
    Room.databaseBuilder(TextToSpeechInitProvider.appContext!!, LocalRoomDatabase::class.java, "sample_local_db_table")
        .addTypeConverter(DateConverters())
        .addMigrations(AddUpdateAtMigration())
        .build()
        .dao()
}

/**
 * Gives the local file of the TTS audio at [url]: the file its row in `tts_audio_table` names under
 * `tts_audio`, when it is there and not empty (as the first commit's getTtsFile), else downloads it
 * there and records it in the table, as TTSFileDownloadWorker does. Null when the download fails.
 */
suspend fun downloadFile(url: String): File? = withContext(Dispatchers.IO) {
    val context = TextToSpeechInitProvider.appContext!!
    val fileName = FileHelper.fileNameOf(url)
    val path = "tts_audio${File.separator}$fileName"
    val cached = ttsAudioDao.findMetadataByRemoteUrl(url)?.localFileName?.let { File(context.cacheDir, "tts_audio${File.separator}$it") }
    if (cached != null && cached.length() > 0L) {
        return@withContext cached
    }
    FileHelper.downloadFile(context, path, url).getOrNull()?.also {
        ttsAudioDao.insert(TtsAudioEntity(audioFileKey = fileName, remoteUrl = url, localFileName = fileName))
    }
}
