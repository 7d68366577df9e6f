/*
 * Sets the lock state from the word list and the tap flag, and when tapped queues text-to-speech
 * over all words. Each word yields a word entry followed by a meaning entry, so playback resumes
 * at twice the saved tab index; an untapped call stops speech instead.
 */
package com.melsanix.voca.lockscreen

import com.melsanix.data.study.StudyWordItem
import kotlinx.coroutines.launch
import app.speech.QuizLogEvent
import app.flow.collect.DiscardResultLambda
import app.flow.collect.ResultUnwrapLambda
import app.flow.collect.TtsManager
import tts.TtsSpeakCoroutine

internal suspend fun LockscreenWordLoader(words: List<StudyWordItem>?, model: LockscreenViewModel, isTapped: Boolean) {
    // A null or empty list always unlocks, whatever isTapped is.
    if (words.isNullOrEmpty()) {
        model.isLockedState.emit(false)
        return
    }
    model.isLockedState.emit(isTapped)
    if (isTapped) {
        val mapList = words.map { word: StudyWordItem ->
            QuizLogEvent("${word.wordIdx}_word", word.tts) to
            QuizLogEvent("${word.wordIdx}_meaning", word.ttsKr)
        }
        val wordSeq = mapList.flatMap { pair: Pair<QuizLogEvent, QuizLogEvent> -> listOf(pair.first, pair.second) }
        // Example: savedTabIndex 3 gives start 6, the word entry of the fourth word, skipping the
        // six entries of the first three.
        val startIndex = model.savedTabIndex * 2
        val onComplete: InitEnginesCoroutine = InitEnginesCoroutine(model)
        val observe: QuizIndexSync = QuizIndexSync(words, model)
        val onStart: DiscardResultLambda = DiscardResultLambda()
        val onFail: ResultUnwrapLambda = ResultUnwrapLambda()
        // Playback only starts when nothing is being spoken yet
        if (!TtsManager.isSpeaking) {
            TtsManager.scope.launch(block = TtsSpeakCoroutine(wordSeq, startIndex, onFail, onStart, onComplete, observe))
        }
    } else {
        TtsManager.stop()
    }
}
