/*
 * Works as a callback taking an optional Throwable. When invoked, it launches one coroutine in
 * coroutineScope: SettingSignInAction for kind 0, SettingLoginRedirectAction for any other kind.
 * The cause argument is never read, so a null cause starts the same action as a real one.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context

import androidx.navigation.NavController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectStateEffect(
    val coroutineScope: CoroutineScope,
    val context: Context,
    val navController: NavController,
    val kind: Int,
) : (Throwable?) -> Unit {

  override fun invoke(cause: Throwable?) {
      // kind picks which action is launched
      when (kind) {
          0 -> coroutineScope.launch(block = SettingSignInAction(context, coroutineScope, navController, null) as suspend CoroutineScope.() -> Unit)
          else -> coroutineScope.launch(block = SettingLoginRedirectAction(context, coroutineScope, navController, null) as suspend CoroutineScope.() -> Unit)
      }
  }
}
