/*
 * Maps kind to a navigation step. 0 goes to "Home" as single top, 11 goes to "Login" with
 * NavOptionsDispatcher options, and every other kind pops the back stack. Kinds 5 and 11 require a
 * non-null controller and throw NullPointerException without one. The other kinds skip the call
 * when it is null.
 */
package com.melsanix.voca.inapp.benefit

import androidx.navigation.NavController
import app.home.NavOptionsDispatcher

class NavigationAction(
    private val navController: NavController?,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                navController?.navigate("Home", NavigateOptionsBuilderAction)
            }
            5 -> navController!!.popBackStack()
            11 -> navController!!.navigate("Login", NavOptionsDispatcher(navController, 4))
            1, 2, 3, 4, 6, 7, 8, 9, 10, 12 -> {
                navController?.popBackStack()
            }
            else -> {
                navController?.popBackStack()
            }
        }
    }
}
