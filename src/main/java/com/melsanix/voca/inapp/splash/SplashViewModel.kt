/*
 * Holds a user repository and two observable states: a navigation target that starts as null and a
 * loading flag that starts as false.
 */
package com.melsanix.voca.inapp.splash

import androidx.lifecycle.ViewModel
import app.user.UserRepository2
import kotlinx.coroutines.flow.MutableStateFlow

class SplashViewModel(
    val repository: UserRepository2) : ViewModel() {

    val navigationTarget = MutableStateFlow<Any?>(null)
    val isLoading = MutableStateFlow(false)
}
