/*
 * Shared category callback that ignores every selected item and returns at once.
 */
package com.melsanix.voca.inapp.home.setting

import com.melsanix.data.auth.WordCategoryItem

object NoOpCategoryCallback : Function1<WordCategoryItem, Unit> {
    override fun invoke(p1: WordCategoryItem) {}
}
