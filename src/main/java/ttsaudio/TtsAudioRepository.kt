package ttsaudio

import app.audio.db.DaoMarker
import app.tts.entity.TtsAudioEntity
import java.util.Date

class TtsAudioRepository(
    private val dao: DaoMarker
) {


    // Looks up the stored audio for the URL, stamps it with the current date and writes it back.
    suspend fun findByRemoteUrl(remoteUrl: String): TtsAudioEntity? {
        // Returns null without writing when no row matches; the returned and stored copy always
        // has audioFileKey cleared.
        return dao.findMetadataByRemoteUrl(remoteUrl)?.copy(
            audioFileKey = null,
            createdAt = Date()
        )?.also { dao.insert(it) }
    }

}
