package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import app.prefs.UserRepository
import app.prefs.WriteBooleanPref
import app.prefs.userInfoDataStore

class ResetPreferencesThenPopCoroutine(
    private val context: Context,
    private val navController: NavController?,
) {
    suspend operator fun invoke() {
        val userRepository = UserRepository(
            context.userInfoDataStore
        )
        // DataStore edit suspends until the write is committed, so m() runs only after the
        // preference is stored.
        userRepository.dataStore.edit(WriteBooleanPref(true, null))
        navController?.popBackStack()
    }
}
