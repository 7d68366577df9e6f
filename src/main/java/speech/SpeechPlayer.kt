package speech

import app.flow.collect.TtsManager
import app.reminder.ReminderHelper
import com.melsanix.data.study.StudyWordItem
import kotlinx.coroutines.flow.Flow

/** Reads a word card aloud through [TtsManager], each word named by its index. */
object SpeechPlayer {

    /** Emits whether the word of [wordIdx] is the one playing. */
    fun isPlaying(wordIdx: Int?): Flow<Boolean> = TtsManager.isSpeaking(wordIdx)

    /** Plays the word's audio (tapping the playing word again stops it). */
    fun play(item: StudyWordItem) = TtsManager.handleRequest(ReminderHelper.newCountItem(item.word_idx, item.tts))
}
