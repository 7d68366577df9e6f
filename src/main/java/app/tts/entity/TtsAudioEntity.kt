package app.tts.entity

import java.util.Date

/** One row of `tts_audio_table`: a word's TTS audio URL and, once downloaded, its cache file name. */
data class TtsAudioEntity(
    @JvmField val audioFileKey: String?,
    @JvmField val remoteUrl: String?,
    @JvmField val localFileName: String? = null,
    @JvmField val createdAt: Date = Date(),
    @JvmField val updateAt: Date = Date(),
)
