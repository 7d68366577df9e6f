/*
 * Loads one page of 20 bookmarked words for the query. It emits the page details, the accumulated
 * words, their wordIdx values, then runs the callback and emits a has-more flag. Failures and
 * non-20000 codes end the load without emitting.
 */
package app.lanrerix.ui

import app.study.serializers.BookmarkWord
import app.study.serializers.BookmarkWords
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

class LanreRixPageLoader(
    private val model: LanreRixModel,
    private val query: String,
    private val startPage: Int,
    private val callback: () -> Unit
) {
    suspend fun load() {
        runCatching {
            val response = model.lanreRixRepository.studyService.getBookmarkList(
                startPage,
                20,
                query
            )
            if (response.code != 20000) return
            val data = response.data as? BookmarkWords ?: return
            val bookmarkList = data.all_word_bookmarks_list
            // Later pages are appended to the words already loaded
            val list = if (startPage > 1) {
                model.noteCount.value as ArrayList<BookmarkWord>? ?: ArrayList()
            } else ArrayList()
            // Page 1 starts from an empty list, so the words loaded earlier are replaced.
            model.noteStatus.emit(data)
            list.addAll(bookmarkList)
            model.noteCount.emit(list)
            // The ids cover the whole accumulated list: after two full pages they hold 40 wordIdx
            // values in load order.
            val ids = ArrayList<Int>()
            for (item in list) ids.add(item.wordIdx)
            model.noteResult.emit(ids)
            callback()
            // A full page of 20 means more pages may follow
            model.noteLoading.emit(bookmarkList.size == 20)
        }
    }
}
