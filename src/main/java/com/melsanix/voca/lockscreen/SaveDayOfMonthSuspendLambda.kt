/*
 * Records a BenefitPage action event, then stores today's day of month under the benefit badge
 * key.
 */
package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import app.prefs.HomeMessageVisibilityStore
import java.time.LocalDateTime

suspend fun saveDayOfMonth(viewModel: LockscreenViewModel, repository: HomeMessageVisibilityStore) {
    viewModel.onEventClick("action", "BenefitPage")
    // Only the day number is kept, so the 5th of any month stores 5.
    val selectedDate = LocalDateTime.now().dayOfMonth
    repository.dataStore.edit {
        it[app.prefs.HomeMessageVisibilityStore.benefitBadgeTimeKey] =
            selectedDate
    }
}
