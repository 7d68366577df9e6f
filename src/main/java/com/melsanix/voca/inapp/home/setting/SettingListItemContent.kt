/*
 * Keeps list or pager inputs in four Any? fields and renders them by casting each field to the
 * type the chosen branch expects. RenderItem draws a category row for kind 0 and a word card for
 * any other kind, while RenderPage ignores kind and picks a signup page by page number. The same
 * fields mean different things in each branch, so a caller must build the object with values
 * matching the branch it renders; a mismatched value throws ClassCastException during composition.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.melsanix.data.auth.WordCategory
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.data.study.StudyWordItem
import com.melsanix.voca.inapp.signup.SignupViewModel
import com.melsanix.voca.lockscreen.drawer.WordItemCard
import pager.SignupPagerScope
import pager.SignupPagerState
import signup.SignupEndPage
import signup.SignupMiddlePage
import signup.SignupStartPage

class SettingListItemContent(
    private val items: Any?,
    private val data: Any?,
    private val state: Any?,
    private val holder: Any?,
    flags: Int,
    private val kind: Int
) {
    /**
     * Word list form: kind is fixed at 2, so RenderItem takes the word card branch, and
     * onItemClick is stored as data and later used as the bookmark handler.
     */
    constructor(
        items: List<StudyWordItem>,
        onItemClick: Function2<*, *, *>,
        flags: Int,
        state: State<ArrayList<Int>>,
        holder: MutableState<Boolean>
    ) : this(items, onItemClick, state, holder, flags, 2)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LazyItemScope.RenderItem(index: Int) {
        when (kind) {
            0 -> {
                // category
                val item = (items as List<*>)[index] as WordCategoryItem
                val category = data as WordCategory

                // This runs on every composition and changes the item in place before it is drawn.
                item.setCategoryIcon(category.getCourseIcon())

                CategoryItemRow(
                    item = item,
                    selectedItem = state as WordCategoryItem?,
                    onSelect = holder as ((WordCategoryItem) -> Unit)
                )
            }
            else -> {
                // wordItem
                val item = (items as List<*>)[index] as StudyWordItem
                // Selected sources arrive as Ints and are copied into a new list of their string
                // forms, so [3, 7] becomes ["3", "7"]; the card's expanded state is read from
                // holder at this composition.
                WordItemCard(
                    item = item,
                    selectedSources = ArrayList((state as State<ArrayList<Int>>).value.map(Int::toString)),
                    isExpanded = (holder as MutableState<Boolean>).value,
                    onBookmarkClick = data as ((StudyWordItem, Boolean) -> Unit)
                )
            }
        }
    }

    // signup pager page content
    @Composable
    fun SignupPagerScope.RenderPage(page: Int) {
        // Pages 0 to 2 each cast items, data, state and holder to the page's needs; any other page
        // renders nothing.
        when (page) {
            0 -> SignupStartPage(
                items as SignupPagerState,
                data as SignupViewModel,
                state as NavController,
                holder as String
            )
            1 -> SignupMiddlePage(
                items as SignupPagerState,
                holder as String
            )
            2 -> SignupEndPage(holder as String)
            else -> {}
        }
    }
}
