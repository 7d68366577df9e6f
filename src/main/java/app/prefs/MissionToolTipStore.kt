/*
 * Declares six boolean preference keys, one per mission kind (read, listen, quiz) for both the
 * lockscreen and the drawer; the class adds no reads or writes of its own beyond touching the
 * store in its initializer.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class MissionToolTipStore(private val dataStore: DataStore<Preferences>) {

    companion object {
        // 잠금화면
        val readMissionLockscreenKey =
            booleanPreferencesKey("read_mission_lockscreen_tool_tip")
        val listenMissionLockscreenKey =
            booleanPreferencesKey("listen_mission_lockscreen_tool_tip")
        val quizMissionLockscreenKey =
            booleanPreferencesKey("quiz_mission_lockscreen_tool_tip")

        // 드로어
        val readMissionDrawerKey = booleanPreferencesKey("read_mission_drawer_tool_tip")
        val listenMissionDrawerKey = booleanPreferencesKey("listen_mission_drawer_tool_tip")
        val quizMissionDrawerKey = booleanPreferencesKey("quiz_mission_drawer_tool_tip")

    }

    init {
        // reads the data flow without keeping a reference
        dataStore.data
        dataStore.data
        dataStore.data
        dataStore.data
        dataStore.data
        dataStore.data
    }

}
