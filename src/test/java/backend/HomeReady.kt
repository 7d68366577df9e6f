package backend

import android.Manifest
import android.app.Application
import androidx.datastore.preferences.core.edit
import app.prefs.NotificationFlagStore
import app.prefs.PushSettingDataStoreProvider
import app.prefs.UserTutorialStore
import app.prefs.userTutorialDataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Readies the launcher's start to go on to home: the tutorial done, the push topics stored and every permission the splash checks granted. */
fun readyForHome(app: Application) {
    runBlocking {
        UserTutorialStore(app.userTutorialDataStore).updateTutorialCompletionPref(true)
        PushSettingDataStoreProvider.getPushSettingDataStore(app).edit {
            it[NotificationFlagStore.isNewsKey] = true
            it[NotificationFlagStore.isEventKey] = true
            it[NotificationFlagStore.isQuizKey] = true
        }
    }
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
    ShadowSettings.setCanDrawOverlays(true)
}
