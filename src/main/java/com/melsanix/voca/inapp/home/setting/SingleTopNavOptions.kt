/*
 * Navigation options lambda that sets launchSingleTop, so navigating to the current top
 * destination adds no second copy.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.navigation.NavOptionsBuilder

class SingleTopNavOptions : (NavOptionsBuilder) -> Unit {

  override fun invoke(builder: NavOptionsBuilder) {
      builder.launchSingleTop = true
  }

  companion object {
      /**
       * JvmField exposes INSTANCE as a plain static field, so callers share one object.
       */
      @JvmField
      val INSTANCE = SingleTopNavOptions()
  }

}
