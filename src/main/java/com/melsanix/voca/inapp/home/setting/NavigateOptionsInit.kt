/*
 * Avoids stacking a duplicate top destination and pops everything above SettingRoot, keeping
 * SettingRoot itself.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavOptionsBuilder

val NavigateOptionsInit: NavOptionsBuilder.()->Unit = {
    launchSingleTop =  true
    popUpTo("SettingRoot"){
        inclusive = false
    }
}
