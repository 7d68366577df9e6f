/*
 * Holds the signup form's values as nullable state flows and starts the sign-up request as a
 * coroutine in the view model's scope. signUp passes the view model itself, along with its
 * arguments, to SignupFlow, which runs as the launched coroutine body.
 */
package com.melsanix.voca.inapp.signup

import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow

import app.reminder.MessageViewModel

import app.signin.SignupFlow


import app.user.UserRepository2

class SignupViewModel(
    val loadingHelper: MessageViewModel,
    val repository: UserRepository2
) : ViewModel() {
    /**
     * Each state starts at null and is not written anywhere in this class.
     */
    val tokenState = MutableStateFlow<Any?>(null)
    val snsState = MutableStateFlow<Any?>(null)
    val nicknameState = MutableStateFlow<Any?>(null)
    val birthdayState = MutableStateFlow<Any?>(null)
    val genderState = MutableStateFlow<Any?>(null)
    val phoneState = MutableStateFlow<Any?>(null)
    val profileImageState = MutableStateFlow<Any?>(null)

    fun signUp(
        token: String,
        sns: String,
        nickname: String? = null,
        email: String? = null,
        password: String?,
        gender: String? = null,
        phone: String?,
        birthday: String?,
        identifier: String?,
        identityKey: String?
    ) {
        // viewModelScope cancels this coroutine when the view model is cleared; arguments follow
        // SignupFlow's parameter order, with gender ahead of token.
        viewModelScope.launch(block = SignupFlow(
                this,
                gender,
                token,
                sns,
                email,
                nickname,
                password,
                phone,
                birthday,
                identifier,
                identityKey,
                null
            ))
    }
}
