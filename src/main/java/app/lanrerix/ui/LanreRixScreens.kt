package app.lanrerix.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melsanix.data.study.WordUnderline

/** The word-note list's rows. */
object LanreRixScreens {

    /**
     * A bookmarked word of the notes, shown as [LanreRixWordRow] shows it under the view [option],
     * with its speaker (green while [speaking]; a tap runs [onSpeak]) and its bookmark, on while
     * [bookmarked]: a tap turns it off and hands [onBookmark] the word's index, which takes the
     * word off the bookmarks. A tap on the shown row runs [onClick]. [highlighted], [wordSources]
     * and [underline] are what the list hands every row; this row does not show them.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun WordCard(
        wordIdx: Int,
        highlighted: Boolean,
        wordSources: String?,
        underline: ArrayList<WordUnderline>?,
        bookmarked: MutableState<Boolean>,
        option: Int,
        info: String,
        word: String,
        pronunciation: String?,
        meaning: String,
        onClick: () -> Unit,
        speaking: State<Boolean>,
        onSpeak: () -> Any,
        onBookmark: (Any?, Any?) -> Unit,
    ) {
        LanreRixWordRow(word, meaning, pronunciation, info.ifEmpty { null }, option, actions = {
            Box(Modifier.padding(end = 8.dp).clickable { onSpeak() }) { SpeakerIconContent(speaking, word) }
            BookmarkToggle(Modifier.size(24.dp), bookmarked) { on ->
                if (!on) {
                    bookmarked.value = false
                    onBookmark(wordIdx, false)
                }
            }
        }, onOpen = onClick)
    }

    // Page reads of the notes' list effects (NoteSaveCheckEffect, LanreRixPageLoader2).
    /** The page number a list's page state holds. */
    @JvmStatic
    fun readIntState(state: MutableState<*>): Int = state.value as Int

    /** The page number a list's page state holds (the paging effect's name for it). */
    @JvmStatic
    fun readIndexState(state: MutableState<*>): Int = readIntState(state)
}
