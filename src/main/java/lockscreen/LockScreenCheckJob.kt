package lockscreen

import app.prefs.LockscreenSettingsStore

class LockScreenCheckJob (private val manager: LockscreenSettingsStore) {
    /**
     * Clears the disabled flag without reading any state first.
     */
    suspend fun run(){
        manager.setDisabled(false)
    }
}
