package player

import app.flow.collect.TtsManager
import com.melsanix.data.study.WordSentence
import com.melsanix.voca.lockscreen.audioKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Reads an example sentence aloud through [TtsManager], each sentence named by its audio key. */
object SentencePlayer {

    /** Emits whether the sentence of [audioKey] is the one playing. */
    fun playingState(audioKey: String): Flow<Boolean> = TtsManager.events.map { it?.speechDataKey?.unitKey == audioKey }

    /** Plays the sentence's audio. */
    fun play(item: WordSentence) = TtsManager.speak(item.tts, item.audioKey)
}
