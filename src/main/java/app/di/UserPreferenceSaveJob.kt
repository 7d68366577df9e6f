/*
 * Writes userId into the user info data store by passing a SetStringSettingU action to DataStore
 * edit. The edit runs as one atomic transaction, and the job suspends until it completes.
 */
package app.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.melsanix.voca.inapp.MainActivity
import app.prefs.SetStringSettingU

class UserPreferenceSaveJob(
    val activity: MainActivity,
    val userId: String,
) {
    suspend fun run() {
        val str = userId
        val repo = activity.userInfoManager
        repo.dataStore.edit(SetStringSettingU(str, null) as suspend (MutablePreferences) -> Unit)
    }
}
