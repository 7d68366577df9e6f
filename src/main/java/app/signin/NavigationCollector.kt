/*
 * Forwards every access-token emission to a StartNavFlowCollector. run() suspends until the flow
 * completes or its coroutine is cancelled.
 */
package app.signin

import androidx.navigation.NavController
import app.prefs.UserRepository

class NavigationCollector(
    private val viewModel: UserRepository,
    private val navController: NavController,
    private val appVersionName: String
){
    suspend fun run() {
        viewModel.accessTokenFlow.collect( StartNavFlowCollector(navController,appVersionName,viewModel))
    }
}
