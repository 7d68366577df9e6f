/*
 * Restartable lambda that holds one category item's arguments. Each invoke calls the chosen
 * composable again with the same item, selection and callback, along with the composer it
 * receives.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.Composer
import com.melsanix.data.auth.WordCategoryItem
import androidx.compose.runtime.updateChangedFlags

// 카테고리 항목 컴포저블의 재구성 람다 (category 값으로 대상 컴포저블 선택)
class CategoryItemComposable(
    private val item: WordCategoryItem,
    private val selectedItem: WordCategoryItem,
    private val onSelect: Function1<WordCategoryItem, Unit>,
    private val changed: Int,
    private val defaults: Int,
    private val category: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when(category) {
            // changed or 1 sets the lowest bit before updateChangedFlags, so a changed of 6 is
            // passed in as 7.
            0 -> { CategoryItemRow(item, selectedItem, onSelect, p1, updateChangedFlags(changed or 1), defaults) }
            else -> { CategoryItemCard(item, selectedItem, onSelect, p1, updateChangedFlags(changed or 1), defaults) }
        }
    }
}
