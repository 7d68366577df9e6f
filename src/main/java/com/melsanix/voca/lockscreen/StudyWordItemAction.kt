/*
 * Wraps one optional study word with an action code and runs as a no-argument function: type 1
 * returns bookmark state, and any other code sends the word to TtsManager through
 * ReminderHelper.newCountItem.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.mutableStateOf
import app.flow.collect.TtsManager
import app.reminder.ReminderHelper
import com.melsanix.data.study.StudyWordItem

class StudyWordItemAction(
    private val studyWordItem: StudyWordItem?,
    private val actionType: Int
) : () -> Any? {

    // Type 1 builds the bookmark state; the other types hand the word to TtsManager.
    override fun invoke(): Any {
        return when(actionType) {
            1 -> {
                // A null item or a null isBookmark both give a state holding false.
                mutableStateOf(studyWordItem?.let {
                    it.isBookmark ?: false
                } ?: run {
                    false
                })
            }
            else -> {
                // This branch returns Unit, so callers have to check the result type before using
                // it as state.
                runAction()
            }
        }
    }

    /**
     * Each branch sends the same request, and a direct call with type 1 falls into the else branch
     * and still speaks the word. The !! means the word must be non-null here, or a
     * NullPointerException is thrown.
     */
    fun runAction() {
        when(actionType) {
            0 -> {
                TtsManager.handleRequest(
                    ReminderHelper.newCountItem(
                        id = studyWordItem!!.wordIdx,
                        content = studyWordItem.tts
                    )
                )
            }
            2 -> {
                TtsManager.handleRequest(
                    ReminderHelper.newCountItem(
                        id = studyWordItem!!.wordIdx,
                        content = studyWordItem.tts
                    )
                )
            }
            else -> {
                TtsManager.handleRequest(
                    ReminderHelper.newCountItem(
                        id = studyWordItem!!.wordIdx,
                        content = studyWordItem.tts
                    )
                )
            }
        }
    }
}
