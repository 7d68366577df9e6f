package app.lanrerix.ui

import com.melsanix.data.study.WordItem
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

class WordItemFetcher(
    private val model: LanreRixModel,
    private val query: String
) {
    suspend fun fetch() {
        val result = runCatching {
            // Without a selected id the result is null and null is published
            val item = model.noteDelete.value ?: return@runCatching null
            model.lanreRixRepository.studyService.getWord(item, query)
        }
        // A failed fetch returns without emitting, so wordItem keeps its value. A missing id
        // still emits null.
        if (result.isFailure) return
        val response = result.getOrNull()
        val wordItem = response?.data as WordItem?
        model.wordItem.emit(wordItem)
    }
}
