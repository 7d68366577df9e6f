/*
 * Forwards one item to a wrapped callback, casting it by kind; an item of the wrong type throws
 * ClassCastException.
 */
package com.melsanix.voca.inapp.home.setting

import com.melsanix.data.auth.WordCategoryItem

class CallbackAdapter(
    private val kind: Int,
    private val callback: Function1<Any?, Unit>
) : Function1<Any, Unit> {
    override fun invoke(item: Any) {
        when (kind) {
            0 -> callback.invoke(item as Boolean)
            else -> callback.invoke(item as WordCategoryItem)
        }
    }
}
