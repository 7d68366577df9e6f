/*
 * Callback that navigates to the InviteFriends route, or does nothing when the controller is null.
 */
package app.shop.sheet

import androidx.navigation.NavController

/**
 * 친구 초대 화면으로 이동한다.
 */
class InviteFriendsNavAction(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        navController?.navigate("InviteFriends")
    }
}
