/*
 * Builds a UserRepository over the context's userInfoDataStore and writes a
 * WriteModifyCategoryPref(true, null) edit to its data store. Because the edit is suspending, the
 * back stack is popped only after the edit returns.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import app.prefs.edit
import androidx.navigation.NavController
import app.prefs.UserRepository
import app.prefs.WriteModifyCategoryPref
import app.prefs.userInfoDataStore

class ResetPreferencesThenPopCoroutine(
    private val context: Context,
    private val navController: NavController?,
) {
    suspend operator fun invoke() {
        val userRepository = UserRepository(
            context.userInfoDataStore
        )
        userRepository.dataStore.edit(WriteModifyCategoryPref(true, null))
        navController?.popBackStack()
    }
}
