/*
 * Clears the stored user info. It saves an empty nickname and an empty category icon, then edits
 * the user info data store with a SetStringSettingU built from an empty string. The three writes
 * run one after another inside the coroutine.
 */
package app.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.melsanix.voca.inapp.MainActivity
import app.prefs.SetStringSettingU

class UserInfoResetJob(
    val activity: MainActivity,
) {
    suspend fun run() {
        activity.userInfoManager.saveNickname("")
        activity.userInfoManager.saveCategoryIcon("")
        val repo = activity.userInfoManager
        // DataStore edit applies the action as one atomic read-modify-write and suspends until it
        // is stored.
        repo.dataStore.edit(SetStringSettingU("", null) as suspend (MutablePreferences) -> Unit)
    }
}
