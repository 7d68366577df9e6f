/*
 * Stands in for a click on a word category: invoking it passes the stored item to onSelect, and
 * every kind branch makes that same call.
 */
package com.melsanix.voca.inapp.home.setting

import com.melsanix.data.auth.WordCategoryItem

class CategoryItemClick(
    val onSelect: (WordCategoryItem) -> Unit,
    val item: WordCategoryItem,
    val kind: Int
) : () -> Unit {

  override fun invoke() {
      when (kind) {
          0 -> when (kind) {
              0 -> onSelect(item)
              else -> onSelect(item)
          }
          else -> when (kind) {
              0 -> onSelect(item)
              else -> onSelect(item)
          }
      }
  }
}
