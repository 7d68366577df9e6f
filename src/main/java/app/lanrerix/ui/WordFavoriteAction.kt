/*
 * No-argument action whose mode is set by its constructor. The State constructor gives mode 0,
 * which reads the current word item and sends TtsManager a request built by
 * ReminderHelper.newCountItem from the item number and the word's tts. The lambda constructor
 * gives mode 1, which logs a SayingClickHandler analytics event for the item and then runs the
 * lambda.
 */
package app.lanrerix.ui

import androidx.compose.runtime.State
import com.melsanix.data.study.WordItem
import app.flow.collect.TtsManager
import app.reminder.ReminderHelper
import app.share.AnalyticsLogger
import app.adbanner.SayingClickHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

private class WordFavoriteAction(
    private val mode: Int,
    private val word: Any?,
    private val item: Int
) : Function0<Unit> {

    constructor(item: Int, word: State<WordItem?>) : this(0, word, item)
    constructor(item: Int, word: () -> Unit) : this(1, word, item)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Does nothing if the state value, its word or the tts is null.
                val currentWord = (word as State<WordItem?>).value ?: return
                val tts = currentWord.word?.tts ?: return
                TtsManager.handleRequest(
                    ReminderHelper.newCountItem(item, tts)
                )
            }
            else -> {
                // The second SayingClickHandler argument is always 0 here; logging happens before
                // the wrapped lambda runs.
                AnalyticsLogger.log(Firebase.analytics, SayingClickHandler(item, 0))
                (word as () -> Unit).invoke()
            }
        }
    }
}
