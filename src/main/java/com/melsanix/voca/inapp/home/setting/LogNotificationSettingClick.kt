/*
 * Handles clicks on the notification settings menu. It logs a click_setting analytics event tagged
 * with the menu, then opens NotificationSetting if a controller exists.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics

class LogNotificationSettingClick(
    private val context: Context,
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        FirebaseAnalytics.getInstance(context).logEvent("click_setting", Bundle().apply {
                putString("inapp_setting", "click_menunoti")
            })
        navController?.navigate("NotificationSetting")
    }
}
