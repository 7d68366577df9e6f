package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class MissionToolTipStore(private val dataStore: DataStore<Preferences>) {

    /**
     * Keys are grouped by where the tooltip shows, lockscreen then drawer. Each string is a stored
     * name, so renaming one resets its flag.
     */
    companion object {
        // 잠금화면
        private val readMissionLockscreenKey =
            booleanPreferencesKey("read_mission_lockscreen_tool_tip")
        private val listenMissionLockscreenKey =
            booleanPreferencesKey("listen_mission_lockscreen_tool_tip")
        private val quizMissionLockscreenKey =
            booleanPreferencesKey("quiz_mission_lockscreen_tool_tip")

        // 드로어
        private val readMissionDrawerKey = booleanPreferencesKey("read_mission_drawer_tool_tip")
        private val listenMissionDrawerKey = booleanPreferencesKey("listen_mission_drawer_tool_tip")
        private val quizMissionDrawerKey = booleanPreferencesKey("quiz_mission_drawer_tool_tip")

    }

    /**
     * Each access only obtains the flow, so nothing is read from disk here.
     */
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
