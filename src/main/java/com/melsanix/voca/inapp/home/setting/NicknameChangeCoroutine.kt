/*
 * Saves the nickname from the state, shows a short confirmation toast, then navigates up when a
 * controller is given.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.prefs.UserRepository

suspend fun nicknameChange(
    userRepo: UserRepository,
    context: Context,
    navController: NavController?,
    nicknameState: MutableState<String?>,
) {
    // A null nickname is saved as an empty string.
    userRepo.saveNickname(nicknameState.value ?: "")
    Toast.makeText(context, "닉네임이 변경되었어요!", Toast.LENGTH_SHORT).show()
    navController?.navigateUp()
}
