/*
 * Runs the onboarding-config fetch inside a Result and only touches preferences after a successful
 * fetch, so a failed fetch is returned without changing the flag.
 */
package app.user

import androidx.datastore.preferences.core.edit
import app.config.OnboardingConfig
import app.flow.SuspendCatching.runSuspendCatchingDefault
import app.prefs.UserRepository

/**
 * Fetches the onboarding config for a user and, on success, writes `false`
 * to the forced-onboarding preference.
 */
class HomeInfoRefresher(
    private val repository: UserRepository3
) : suspend (String) -> Result<OnboardingConfig?> {
    override suspend operator fun invoke(userId: String): Result<OnboardingConfig?> {
        val fetchResult = runSuspendCatchingDefault {
            UserDetailsFetch(repository, userId)().data
        }

        // isSuccess also holds when the fetched data is null, so an empty successful response
        // still clears the flag.
        if (fetchResult.isSuccess) {
            // DataStore's edit suspends until the write is done, so the flag is already stored
            // when the result is returned.
            repository.userInfoDataSource.userInfoManager.dataStore.edit { preferences ->
                preferences[UserRepository.USER_ONBOARDING] = false
            }
        }

        return fetchResult
    }
}
