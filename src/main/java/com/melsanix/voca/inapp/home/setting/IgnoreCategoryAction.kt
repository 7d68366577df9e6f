/*
 * A (WordCategoryItem) -> Unit handler that does nothing with the item it receives.
 */
package com.melsanix.voca.inapp.home.setting

import com.melsanix.data.auth.WordCategoryItem

class IgnoreCategoryAction : (WordCategoryItem) -> Unit {
    override fun invoke(item: WordCategoryItem) {
        // no-op
    }
}
