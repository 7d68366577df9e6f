/*
 * Requests one page of 20 wrong words for the query. It publishes the page details, appends the
 * words to model.notes, runs the callback and then emits whether more pages may follow.
 */
package app.lanrerix.ui

import app.study.serializers.WrongWords
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

class LanreRixListLoader(
    private val model: LanreRixModel,
    private val query: String,
    private val page: Int,
    private val callback: () -> Unit
) {
    suspend fun load() {
        runCatching {
            val response = model.lanreRixRepository.studyService.getWrongWords(
                page,
                20,
                query
            )
            // A non-20000 code, missing data or a null list returns from load with nothing
            // emitted. Exceptions are caught by runCatching and dropped.
            if (response.code != 20000) return
            val data = response.data as? WrongWords ?: return
            val list = data.wrongWordList ?: return
            model.noteDetail.emit(data)
            val all = model.notes.value as ArrayList<Any>? ?: ArrayList()
            all.addAll(list)
            model.notes.emit(all)
            callback()
            // A full page of 20 means more pages may follow
            model.noteShared.emit(list.size == 20)
        }
    }
}
