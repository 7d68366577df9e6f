/*
 * Navigates to the InviteFriends route, and does nothing when the controller is null.
 */
package app.home

import androidx.navigation.NavController

class NavigateInviteFriends(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.navigate("InviteFriends")
    }
}
