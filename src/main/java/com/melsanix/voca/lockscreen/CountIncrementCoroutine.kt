/*
 * Raises two stored quiz counters by one each, reading every current value once with first() and
 * writing it back through edit: the review-state count, where a missing value counts as 0, then
 * the event quiz count.
 */
package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.EventPreferences
import app.prefs.ReviewStateStore
import app.prefs.SetIntSettingG
import app.prefs.edit
import app.prefs.WriteQuizCount
import kotlinx.coroutines.flow.first

internal suspend fun incrementQuizCount(
    reviewStatePreference: ReviewStateStore,
    eventStatePreference: EventPreferences
) {
    reviewStatePreference.dataStore.edit(WriteQuizCount((reviewStatePreference.quizCountFlow.first() ?: 0) + 1))
    eventStatePreference.dataStore.edit(SetIntSettingG(eventStatePreference.eventQuizCountFlow.first() + 1, null))
}
