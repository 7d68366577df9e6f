/*
 * When run, saves goToPermissionCheck as the unique ID if it is non-null. It then either navigates
 * to Home or hands off to navigateToPermissionCheck.
 */
package app.login

import androidx.navigation.NavController
import app.prefs.UserRepository

class NavigateHomeCoroutine(
    private val goToPermissionCheck: String?,
    private val goToHome: Boolean,
    private val navController: NavController?,
    private val repo: UserRepository
) {
    suspend fun run() {
        goToPermissionCheck?.let {
            repo.saveUniqueId("")
            repo.saveUniqueId(it)
        }
        if (goToHome) {
            navController?.navigate("Home") {
                // Because inclusive is true, the start destination is removed as well, which
                // leaves Home at the bottom of the back stack.
                popUpTo(navController.graph.startDestinationRoute ?: "") {
                    inclusive = true
                }
            }
        } else {
            navigateToPermissionCheck(navController, goToPermissionCheck)
        }
    }
}
