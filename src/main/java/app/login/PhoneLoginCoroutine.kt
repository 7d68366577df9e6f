/*
 * Saves the credentials' uniqueId as the email, using an empty string when it is absent. It then
 * routes the access token to signup when openHome is true and to permission check otherwise.
 */
package app.login

import androidx.navigation.NavController
import app.auth.SignNonMember
import app.prefs.UserRepository

suspend fun PhoneLoginCoroutine(
    authRepository: UserRepository,
    credentials: SignNonMember,
    openHome: Boolean,
    navController: NavController?,
) {
    authRepository.saveEmail(credentials.uniqueId ?: "")
    if (openHome) {
        navigateToSignup(navController, credentials.accessToken)
    } else {
        navigateToPermissionCheck(navController, credentials.accessToken)
    }
}
