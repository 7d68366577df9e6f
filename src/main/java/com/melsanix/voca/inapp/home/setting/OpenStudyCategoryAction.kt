/*
 * Click handler that logs a click_setting analytics event tagged click_menucategory and then
 * navigates to StudyCategorySetting.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics

class OpenStudyCategoryAction(
    private val context: Context,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        FirebaseAnalytics.getInstance(context).logEvent("click_setting", Bundle().apply {
            putString("inapp_setting", "click_menucategory")
        })
        // The event is logged even when navController is null; in that case only the navigation is
        // skipped.
        navController?.navigate("StudyCategorySetting")
    }
}
