/*
 * A single callback object with two roles, picked by variant. With variant 0, from the first
 * constructor, it acts as a text layout callback: it narrows a font size range held in Compose
 * state and sets a fitted flag once the range is narrower than 0.5. With any other variant it
 * takes a LazyListScope and emits list items. Variant 1 gives a flat list of rows, and other
 * values give a loading item followed by grouped course categories. The fields are untyped and are
 * cast back in invoke and build, so each field's real type depends on which constructor set it.
 */
package ui.study

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import categoryrow.CategoryRowItem
import com.melsanix.data.auth.WordCategory
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.data.study.CategoryList
import com.melsanix.voca.inapp.home.setting.CategoryTitleItem
import com.melsanix.voca.inapp.home.setting.ModuleProvider
import com.melsanix.voca.inapp.home.setting.SettingItemContent
import com.melsanix.voca.inapp.home.setting.SettingListItemContent
import defaults.DefaultContentType
import kotlin.jvm.internal.q_2
import coupon.ui.ListItemMapper

class WordCategoryListBuilder : (Any?) -> Unit {
    val variant: Int
    /**
     * In variant 0 this chooses the overflow test: 1 checks e(), 2 checks d(), 3 checks either,
     * and any other value never counts as overflow. In the list variants it is passed through to
     * every item composable.
     */
    val number: Int
    /**
     * Holds the size range state in variant 0, or the WordCategory or CategoryList data in the
     * list variants.
     */
    val source: Any?
    val selection: Any?
    val callback: Any?

    constructor(
        fitMode: Int,
        sizeRange: MutableState<Pair<TextUnit, TextUnit>>,
        fontSize: MutableState<TextUnit>,
        fitted: MutableState<Boolean>
    ) {
        variant = 0
        number = fitMode
        source = sizeRange
        selection = fontSize
        callback = fitted
    }

    /**
     * The variant passed here selects the build branch: 1 gives the flat row list, and other
     * values the grouped list.
     */
    constructor(
        source: Any?,
        item: WordCategoryItem,
        function: Function1<*, *>,
        number: Int,
        variant: Int
    ) {
        this.variant = variant
        this.source = source
        this.selection = item
        this.callback = function
        this.number = number
    }

    fun build(
        scope: LazyListScope
    ) {
        when (variant) {
            1 -> {
                val list = (source as WordCategory).list
                val item = selection as WordCategoryItem
                val function = callback as Function1<*, *>
                val number = this.number
                // Passes a null key, so items are keyed by position. The contentType comes from
                // ListItemMapper with ROW and 4.
                scope.items(
                    count = list.size,
                    key = null,
                    contentType = ListItemMapper(DefaultContentType.ROW, list, 4)
                ) { index ->
                    CategoryRowItem(number, list, item, function, index)
                }
            }
            else -> {
                // The loading item is emitted first, even when source is null. With a null source,
                // nothing follows it.
                scope.item(content = ModuleProvider.loadingContent)
                (source as CategoryList?)?.let { categories ->
                    val item = selection as WordCategoryItem
                    val function = callback as Function1<*, *>
                    val number = this.number
                    for (category in categories.courseList) {
                        // Categories whose displayType is "image" become a single item. Every
                        // other category becomes a title, one row per list entry and a closing
                        // empty item.
                        if (category.displayType == "image") {
                            scope.item {
                                SettingItemContent(category, item, function, number)
                            }
                        } else {
                            scope.item {
                                CategoryTitleItem(category)
                            }
                            val list = category.list
                            scope.items(
                                count = list.size,
                                key = null,
                                contentType = ListItemMapper(DefaultContentType.COLUMN, list, 5)
                            ) { index ->
                                SettingListItemContent(
                                    list,
                                    category,
                                    item,
                                    function,
                                    number,
                                    index
                                )
                            }
                            scope.item(content = ModuleProvider.emptyContent)
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // p1 must be a TextLayoutResult, or the cast throws.
                val result = p1 as TextLayoutResult
                val overflow = when (number) {
                    1 -> result.e()
                    2 -> result.d()
                    3 -> result.e() || result.d()
                    else -> false
                }
                val sizeRange = source as MutableState<Pair<TextUnit, TextUnit>>
                val fontSize = selection as MutableState<TextUnit>
                // Halves the font size range on each layout pass until it is narrow enough
                val diff = (q_2.g(sizeRange).second as TextUnit).value - sizeRange.value.first.value
                // Once the range is narrower than 0.5, the lower bound becomes the final size and
                // the fitted flag is set to true.
                if (diff < 0.5f) {
                    fontSize.value = sizeRange.value.first
                    (callback as MutableState<Boolean>).value = true
                } else {
                    // middle is the lower bound plus half the width. Example: for the range 10..20
                    // sp, diff is 10 and middle is 15 sp.
                    val middle = (diff / 2 + sizeRange.value.first.value).sp
                    // On overflow the lower half is kept (10..15 in the example); otherwise the
                    // upper half is kept (15..20). The font size is then set to the middle value
                    // for the next pass.
                    sizeRange.value = if (overflow) {
                        Pair(sizeRange.value.first, middle)
                    } else {
                        Pair(middle, sizeRange.value.second)
                    }
                    fontSize.value = middle
                }
            }
            else -> build(p1 as LazyListScope)
        }
    }
}
