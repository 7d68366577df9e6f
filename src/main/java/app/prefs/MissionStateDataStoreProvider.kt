package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * ミッション状態関連のデータストア設定（アプリスコープ）
 */
val Context.missionStateDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "mission_state_prefs"
)
