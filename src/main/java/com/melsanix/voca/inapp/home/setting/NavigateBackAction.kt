/*
 * Pops the navigation back stack when invoked.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavController

class NavigateBackAction(private val navController: NavController?, val stateIndex: Int) : () -> Unit {
    override fun invoke(){
        when (stateIndex) {
            // These states skip a null controller; any other state throws NullPointerException
            // when the controller is null.
            0, 2, 4, 5, 7, 8 -> navController?.popBackStack()
            else -> navController!!.popBackStack()
        }
    }
}
