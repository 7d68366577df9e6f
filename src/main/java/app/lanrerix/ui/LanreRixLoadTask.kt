/*
 * Loads one page of up to 20 words matching query and, only for response code 20000 with a
 * non-null word list, publishes the results to the model's flows; any failure is swallowed by
 * runCatching.
 */
package app.lanrerix.ui

import app.study.serializers.AllWords
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

class LanreRixLoadTask(
    private val model: LanreRixModel,
    private val query: String,
    private val page: Int,
    private val onFinished: () -> Unit
) {
    suspend fun load() {
        runCatching {
            val res = model.lanreRixRepository.studyService
                .getAllWords(page, 20, query)
            if (res.code != 20000) return@runCatching
            val data = res.data as AllWords? ?: return@runCatching
            val list = data.all_word_list ?: return@runCatching
            model.noteSearch.emit(data)
            val nEditData = model.noteEdit.value ?: ArrayList()
            // Appends to the current noteEdit list in place, or to a new list when it is null.
            nEditData.addAll(list)
            model.noteEdit.emit(nEditData)
            onFinished()
            // A full page of 20 emits true; a shorter one emits false.
            model.noteSaved.emit(list.size == 20)
        }
    }
}
