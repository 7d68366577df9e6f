/*
 * Wraps a bookmark toggle. When invoked with the new flag, it updates the item if present, then
 * hands the flag and the item, even when null, to the callback as a DeleteBookmarkContinuation.
 */
package com.melsanix.voca.lockscreen

import com.melsanix.data.study.StudyWordItem

internal class ItemEventLambda(
    private val item: StudyWordItem?,
    private val callback: (DeleteBookmarkContinuation) -> Unit,
    private val kind: Int
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        when (kind) {
            0 -> {
                item?.setBookmarked(p1)
                callback(DeleteBookmarkContinuation(p1, item))
            }
            else -> {
                item?.setBookmarked(p1)
                callback(DeleteBookmarkContinuation(p1, item))
            }
        }
    }
}
