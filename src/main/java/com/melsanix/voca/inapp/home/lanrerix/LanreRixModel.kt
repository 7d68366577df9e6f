/*
 * Keeps the word-list screen's state in flows that the loader classes from app.lanrerix.ui fill
 * in. Each public method starts one of these loaders in viewModelScope and hands it this model, so
 * the loader can read and write the flows directly. Most of the flows are untyped and start as
 * null or true, so callers must cast what they read. The detail page depends on noteDelete, which
 * editingWordIdx also exposes, being set before loadWord runs.
 */
package com.melsanix.voca.inapp.home.lanrerix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quarivik.StudyRepository
import kotlinx.coroutines.launch
import coupon.ui.StateResetAction
import kotlinx.coroutines.flow.MutableStateFlow
import app.lanrerix.ui.LanreRixAddCoroutine
import app.lanrerix.ui.LanreRixListLoader
import app.lanrerix.ui.LanreRixLoadTask
import app.lanrerix.ui.LanreRixPageLoader
import app.lanrerix.ui.LanreRixRemoveCoroutine
import app.lanrerix.ui.WordItemFetcher
import app.prefs.UserRepository
import kotlinx.coroutines.flow.first

class LanreRixModel(
    val lanreRixRepository: StudyRepository,
) : ViewModel() {

    val notes = MutableStateFlow<Any?>(null)

    val noteDetail = MutableStateFlow<Any?>(null)

    val noteSearch = MutableStateFlow<Any?>(null)

    val noteCount = MutableStateFlow<Any?>(null)

    val noteStatus = MutableStateFlow<Any?>(null)

    val selectedNote = MutableStateFlow<Any?>(null)

    val editingNote = MutableStateFlow<Any?>(null)

    val noteResult = MutableStateFlow<ArrayList<Int>?>(null)

    val noteEdit = MutableStateFlow<ArrayList<Any>?>(null)

    /**
     * Starts at 1. The same flow is exposed as editingWordIdx, so writing either name changes
     * which word loadWord fetches.
     */
    val noteDelete = MutableStateFlow(1)

    val noteSaved = MutableStateFlow(true)

    val noteShared = MutableStateFlow(true)

    val noteLoading = MutableStateFlow(true)

    val wordItem = MutableStateFlow<Any?>(null)

    fun loadNotes(token: String, onResult: () -> Unit, page: Int) {
        // The loader runs in viewModelScope, so it is cancelled if the model is cleared before it
        // finishes.
        viewModelScope.launch { LanreRixLoadTask(this@LanreRixModel, token, page, onResult).load() }
    }

    fun saveNote(token: String, onResult: StateResetAction, page: Int) {
        viewModelScope.launch { LanreRixPageLoader(this@LanreRixModel, token, page, onResult).load() }
    }

    fun deleteNote(token: String, onResult: StateResetAction, page: Int) {
        viewModelScope.launch { LanreRixListLoader(this@LanreRixModel, token, page, onResult).load() }
    }

    fun addWord(token: String, callback: () -> Unit, id: Int) {
        viewModelScope.launch { LanreRixAddCoroutine(this@LanreRixModel, id, callback) }
    }

    fun removeWord(token: String, callback: () -> Unit, id: Int) {
        viewModelScope.launch { LanreRixRemoveCoroutine(this@LanreRixModel, id, callback) }
    }

    /** The index of the word the detail page shows, set before navigating there. */
    val editingWordIdx get() = noteDelete

    /** Loads the word at editingWordIdx for the detail page (into wordItem). */
    suspend fun loadWord(userRepository: UserRepository) {
        // Only the token present right now is used. If it is null, the function returns without
        // fetching, and wordItem keeps its previous value.
        WordItemFetcher(this, userRepository.accessTokenFlow.first() ?: return).fetch()
    }

}
