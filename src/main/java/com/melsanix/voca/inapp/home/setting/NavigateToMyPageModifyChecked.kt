/*
 * A click action that opens MyPageModify only when the observed user name is neither null nor
 * empty. Otherwise, or without a controller, it does nothing.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import androidx.navigation.NavController

class NavigateToMyPageModifyChecked(
    private val navController: NavController?,
    private val userNameState: State<String?>,
) : () -> Unit {
    override fun invoke() {
        if (!userNameState.value.isNullOrEmpty()) {
            navController?.navigate("MyPageModify")
        }
    }
}
