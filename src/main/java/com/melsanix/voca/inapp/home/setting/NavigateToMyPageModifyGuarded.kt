/*
 * Opens MyPageModify only if the current user name state holds non-empty text. A null name, an
 * empty name or a missing controller skips navigation.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import androidx.navigation.NavController

class NavigateToMyPageModifyGuarded(
    private val navController: NavController?,
    private val userNameState: State<String?>,
) : () -> Unit {
    override fun invoke() {
        if (!userNameState.value.isNullOrEmpty()) {
            navController?.navigate("MyPageModify")
        }
    }
}
