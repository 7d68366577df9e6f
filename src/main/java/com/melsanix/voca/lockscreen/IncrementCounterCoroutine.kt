package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.IncrementCount
import app.prefs.ReviewStateStore

suspend fun IncrementCounterCoroutine(reviewStateStore: ReviewStateStore) {
    // Reads the stored count and adds one; for example, a stored 3 writes 4. A non-Number value
    // makes the cast throw.
    val nextCount = (com.facebook.applinks.b_2.x(reviewStateStore.reviewStateFlow) as Number).toInt() + 1
    reviewStateStore.dataStore.edit(IncrementCount(nextCount, null))
}
