package app.audio.db

import app.tts.entity.TtsAudioEntity
import java.util.Date

/** DAO of `tts_audio_table`, as the workers and the TTS repository call it. */
interface DaoMarker {
    fun getAllAudio(): ArrayList<TtsAudioEntity>

    suspend fun findMetadataByRemoteUrl(remoteUrl: String): TtsAudioEntity?

    suspend fun insert(vararg entities: TtsAudioEntity)

    suspend fun getAudioTTSOnEarlyDate(date: Date): List<TtsAudioEntity>

    suspend fun deletePreviousTTS(date: Date)
}
