/*
 * Callback that takes a category item and does nothing with it.
 */
package com.melsanix.voca.inapp.home.setting

import com.melsanix.data.auth.WordCategoryItem

val CategoryItemIgnoreLambda: (WordCategoryItem) -> Unit = { _ ->
    /* no-op */
}
