package app.study.serializers

import com.melsanix.data.study.WordDetail
import kotlinx.serialization.Serializable

/**
 * 즐겨찾기 리스트 조회 결과.
 */
@Serializable
data class BookmarkWords(

    /** 북마크 총 개수. */
    val all_word_bookmarks_total: Int? = 0,

    /** 조회한 북마크 리스트. */
    val all_word_bookmarks_list: ArrayList<BookmarkWord> =ArrayList<BookmarkWord>()
)
