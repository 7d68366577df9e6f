package com.melsanix.voca.lockscreen

import app.flow.collect.TtsManager
import app.reminder.ReminderHelper
import app.speech.QuizLogEvent
import com.melsanix.data.study.Quiz

/**
 * Action that emits a quiz log / TTS request depending on [kind].
 *
 * Kinds 0 and 4 send a [QuizLogEvent] for the sentence; all other kinds send a
 * word item request. Kinds 1 and 2 tolerate a missing [quiz].
 */
internal class QuizLogAction(
    private val quiz: Quiz?,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Only kinds 1 and 2 accept a null quiz. Every other kind uses quiz!!, which throws
        // NullPointerException when quiz is null.
        when (kind) {
            1, 2 -> TtsManager.handleRequest(
                ReminderHelper.newCountItem(
                    quiz?.wordIdx,
                    quiz?.wordDetail?.tts
                )
            )

            3 -> TtsManager.handleRequest(
                ReminderHelper.newCountItem(
                    quiz!!.wordIdx,
                    quiz.wordDetail?.tts
                )
            )

            // Kinds 0 and 4 send the sentence with the word's tts. Every other kind sends the word
            // index instead.
            0, 4 -> TtsManager.handleRequest(
                QuizLogEvent(
                    quiz!!.sentence,
                    quiz.wordDetail?.tts
                )
            )

            else -> TtsManager.handleRequest(
                ReminderHelper.newCountItem(
                    quiz!!.wordIdx,
                    quiz.wordDetail?.tts
                )
            )
        }
    }
}
