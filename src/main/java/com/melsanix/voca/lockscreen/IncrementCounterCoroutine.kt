package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit
import app.prefs.ReviewStateStore

suspend fun IncrementCounterCoroutine(reviewStateStore: ReviewStateStore) {
    // Reads the stored count and adds one; for example, a stored 3 writes 4, and no stored count
    // writes 1.
    val nextCount = (reviewStateStore.quizCountFlow.first() ?: 0) + 1
    reviewStateStore.dataStore.edit { it[ReviewStateStore.QUIZ_CNT_KEY] = nextCount }
}
