package app.home

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import app.prefs.NotificationFlagStore
import app.prefs.PushSettingDataStoreProvider
import app.prefs.UserRepository
import app.prefs.UserTutorialStore
import app.prefs.userInfoDataStore
import app.prefs.userTutorialDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The start for a signed-in user who has done the tutorial: the splash sends them home. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    // The tester's session and push flags are stored (as sign-up leaves them), the tutorial is done and every permission the splash checks is granted.
    @get:Rule(order = 1)
    val signedIn = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
            runBlocking {
                UserRepository(app.userInfoDataStore).saveAccessToken(token)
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
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSignedInUserWithPermissionsGoesHomeAndSeesTheirProfile() {
        compose.waitUntil(15_000) { shows("학습노트") }
        compose.waitUntil(10_000) { shows("tester") }
    }
}
