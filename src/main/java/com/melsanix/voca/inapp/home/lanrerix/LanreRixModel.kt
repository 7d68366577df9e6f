package com.melsanix.voca.inapp.home.lanrerix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quarivik.StudyRepository
import coroutine.CoroutineLauncher
import coupon.ui.StateResetAction
import states.mutableStateOf
import app.lanrerix.ui.LanreRixAddCoroutine
import app.lanrerix.ui.LanreRixListLoader
import app.lanrerix.ui.LanreRixLoadTask
import app.lanrerix.ui.LanreRixPageLoader
import app.lanrerix.ui.LanreRixRemoveCoroutine

class LanreRixModel(
    private val lanreRixRepository: StudyRepository,
) : ViewModel() {

    val notes = mutableStateOf<Any?>(null)

    val noteDetail = mutableStateOf<Any?>(null)

    val noteSearch = mutableStateOf<String?>(null)

    val noteCount = mutableStateOf<Int?>(null)

    val noteStatus = mutableStateOf<Int?>(null)

    val selectedNote = mutableStateOf<Any?>(null)

    val editingNote = mutableStateOf<Any?>(null)

    val noteResult = mutableStateOf<String?>(null)

    val noteEdit = mutableStateOf(1)

    val noteDelete = mutableStateOf(1)

    val noteSaved = mutableStateOf(true)

    val noteShared = mutableStateOf(true)

    /**
     * Starts true, so the notes screen reads as loading before loadNotes has run.
     */
    val noteLoading = mutableStateOf(true)

    val noteError = mutableStateOf<String?>(null)

    /**
     * Every call starts its own job in viewModelScope; overlapping calls are not serialized, and
     * all of them are cancelled when the ViewModel is cleared.
     */
    fun loadNotes(token: String, onResult: () -> Unit, page: Int) {
        CoroutineLauncher.launch(viewModelScope, null, null, LanreRixLoadTask(this, token, page, onResult, null), 3)
    }

    /**
     * The loader receives this ViewModel, so the job keeps a reference to it until it finishes or
     * the scope is cancelled.
     */
    fun saveNote(token: String, onResult: StateResetAction, page: Int) {
        CoroutineLauncher.launch(viewModelScope, null, null, LanreRixPageLoader(this, token, page, onResult, null), 3)
    }

    fun deleteNote(token: String, onResult: StateResetAction, page: Int) {
        CoroutineLauncher.launch(viewModelScope, null, null, LanreRixListLoader(this, token, page, onResult, null), 3)
    }

    fun markNoteDone(token: String, callback: () -> Unit, id: Int) {
        CoroutineLauncher.launch(viewModelScope, null, null, LanreRixAddCoroutine(this, id, callback, null), 3)
    }

    fun shareNote(token: String, callback: () -> Unit, id: Int) {
        CoroutineLauncher.launch(viewModelScope, null, null, LanreRixRemoveCoroutine(this, id, callback, null), 3)
    }

}
