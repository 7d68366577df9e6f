package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * アプリ全体で使う UserInfo 用 DataStore
 */
val Context.userInfoDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "user_info_prefs"
)

/** Hands callers the userInfoDataStore store of a context. */
object UserInfoDataStoreProvider {
    fun getUserInfoDataStore(context: Context): DataStore<Preferences> = context.userInfoDataStore
}
