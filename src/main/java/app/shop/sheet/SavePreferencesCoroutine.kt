/*
 * Writes true into two preference stores in order: first the purchase store through
 * BooleanPrefWriter, then the review store through SettingsFlagEdit.
 */
package app.shop.sheet

import app.prefs.edit

import app.prefs.BooleanPrefWriter
import app.prefs.PurchaseStateStore
import app.prefs.ReviewStateStore
import app.prefs.SettingsFlagEdit

internal suspend fun SavePreferencesCoroutine(
    repository: PurchaseStateStore,
    settingsDataStoreRepository: ReviewStateStore
) {
    repository.dataStore.edit(BooleanPrefWriter(true, null))
    settingsDataStoreRepository.dataStore.edit(SettingsFlagEdit(true, null))
}
