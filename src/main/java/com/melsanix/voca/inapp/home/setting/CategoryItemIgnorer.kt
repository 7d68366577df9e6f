/*
 * Callback that accepts a WordCategoryItem and does nothing with it.
 */
package com.melsanix.voca.inapp.home.setting

import com.melsanix.data.auth.WordCategoryItem

class CategoryItemIgnorer : (WordCategoryItem) -> Unit {

    override fun invoke(item: WordCategoryItem) {}
}
