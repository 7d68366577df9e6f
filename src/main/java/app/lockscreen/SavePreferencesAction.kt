/*
 * Suspending action that records tutorial completion as true in the given UserTutorialStore when
 * invoked.
 */
package app.lockscreen

import app.prefs.UserTutorialStore

internal class SavePreferencesAction(private val repository: UserTutorialStore) {
    suspend operator fun invoke() {
        repository.updateTutorialCompletionPref(completionStatus = true)
    }
}
