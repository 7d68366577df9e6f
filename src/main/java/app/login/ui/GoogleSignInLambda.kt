/*
 * Records "google" as the SNS type in the user repository.
 */
package app.login.ui

import app.prefs.UserRepository

internal suspend fun googleSignIn(authRepository: UserRepository){
    authRepository.saveSnsType("google")
}
