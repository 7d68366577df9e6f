/*
 * Stores the access token through the repository's saveUniqueId.
 */
package app.login.ui

import app.prefs.UserRepository

internal suspend fun signInWithToken(authRepository: UserRepository, accessToken: String) {
    authRepository.saveUniqueId(accessToken)
}
