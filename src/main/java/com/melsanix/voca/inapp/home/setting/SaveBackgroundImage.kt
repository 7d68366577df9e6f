/*
 * Saves the chosen background image URI into the study settings store, shows a confirmation toast
 * and pops the back stack once or twice.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.prefs.edit
import androidx.navigation.NavController
import app.prefs.SetStringSettingK
import app.prefs.StudySettingsStore

class SaveBackgroundImage(
    private val context: Context,
    private val navController: NavController,
    private val imageUriState: State<String?>,
    private val dataStore: StudySettingsStore
) {
    suspend fun run() {
        // When the state holds null, nothing is written, but the toast and the pop still happen.
        imageUriState.value?.let {
            dataStore.dataStore.edit(SetStringSettingK(it, null))
        }
        Toast.makeText(context, "배경사진이 변경되었습니다.", Toast.LENGTH_SHORT).show()
        navController.popBackStack()
        // A value containing "resource" pops a second entry. A null value becomes the string
        // "null", so it pops only once.
        if (imageUriState.value.toString().contains("resource")) navController.popBackStack()
    }
}
