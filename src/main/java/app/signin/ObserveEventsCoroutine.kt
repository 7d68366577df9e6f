/*
 * Every access-token value from the repository goes to a HomeNavFlowCollector, which is built from
 * the nav controller, the invite code and that same repository.
 */
package app.signin

import androidx.navigation.NavController
import app.prefs.UserRepository

suspend fun observeEventsCoroutine(
    viewModel: UserRepository,
    navController: NavController,
    inviteCode: String
) {
    viewModel.accessTokenFlow.collect(
        HomeNavFlowCollector(
            navController,
            inviteCode,
            viewModel
        )
    )
}
