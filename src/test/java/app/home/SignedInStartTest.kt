/*
 * Seeds the app's data stores for a signed-in user, then launches MainActivity from the launcher
 * intent and checks where the app takes that user. signIn writes a token issued by standIn's
 * store, the finished tutorial and three push flags, and can also grant the permissions. Each test
 * then polls for Compose text or a stored value, up to 30 seconds per wait. The stores are written
 * before ActivityScenario.launch, so the app reads them when it starts.
 */
package app.home

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.NotificationFlagStore
import app.prefs.PushSettingDataStoreProvider
import app.prefs.UserRepository
import app.prefs.UserTutorialStore
import app.prefs.routeDataStore
import app.prefs.userInfoDataStore
import app.prefs.userTutorialDataStore
import backend.BackendStandInRule
import backend.Store
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The start for a signed-in user who has done the tutorial: the splash sends them on from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {

    /**
     * Order 0 makes this the outer rule: the backend is set up before the Compose rule and torn
     * down after it.
     */
    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    /**
     * An empty rule starts no activity, so each test can write the stores before it launches
     * MainActivity itself.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The getter runs again on each use, so extras put on the intent in one test stay on that
     * intent. The !! fails the test if the package has no launcher activity.
     */
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private val userInfo get() = UserRepository(app.userInfoDataStore)

    /** Stores [user]'s session and push flags (as sign-up leaves them) and the finished tutorial. */
    private fun signIn(user: Store.User = standIn.store.userByProvider("kakao-tester")!!, grantPermissions: Boolean = true) {
        // runBlocking holds the test until every write has finished, before any launch.
        runBlocking {
            // With no argument, the user is the store's kakao-tester, and the !! fails fast if the
            // store has no such user.
            userInfo.saveAccessToken(standIn.store.issueToken(user))
            UserTutorialStore(app.userTutorialDataStore).updateTutorialCompletionPref(true)
            PushSettingDataStoreProvider.getPushSettingDataStore(app).edit {
                it[NotificationFlagStore.isNewsKey] = true
                it[NotificationFlagStore.isEventKey] = true
                it[NotificationFlagStore.isQuizKey] = true
            }
        }
        if (grantPermissions) {
            // Every permission the splash checks.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
            ShadowSettings.setCanDrawOverlays(true)
        }
    }

    /**
     * Matches substrings on the unmerged tree, so text inside a merged row still counts. It
     * returns a Boolean instead of asserting, so it can be used inside waitUntil.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSignedInUserWithPermissionsGoesHomeAndSeesTheirProfile() {
        signIn()
        ActivityScenario.launch<MainActivity>(launcher).use {
            compose.waitUntil(30_000) { shows("학습노트") }
            compose.waitUntil(30_000) { shows("tester") }
        }
    }

    @Test
    fun aUserWithNoJoinDateGoesHomeAndTheirHomeInfoIsStored() {
        val user = standIn.store.userByProvider("kakao-tester")!!
        // The user object is changed in the store before signIn, so the store answers with no join
        // date and with this gender.
        user.insertDt = null
        user.gender = "1"
        signIn(user)
        ActivityScenario.launch<MainActivity>(launcher).use {
            compose.waitUntil(30_000) { shows("tester") }
            // The gender comes after the join date in the home info the app stores.
            compose.waitUntil(30_000) { runBlocking { userInfo.genderFlow.first() } == "1" }
        }
    }

    @Test
    fun aPushsRouteIsOpenedOnceHomeShowsAndThenForgotten() {
        signIn()
        // The action extra asks for a route. The test passes once the cash page shows and the
        // route store has been emptied.
        ActivityScenario.launch<MainActivity>(launcher.putExtra("action", "CashHistory")).use {
            compose.waitUntil(30_000) { shows("보유캐시") }
            compose.waitUntil(30_000) { runBlocking { app.routeDataStore.data.first() }.asMap().isEmpty() }
        }
    }

    @Test
    fun aPushsLinkThatNoPageOpensLeavesHomeShowing() {
        signIn()
        ActivityScenario.launch<MainActivity>(launcher.putExtra("url", "https://example.com/event")).use {
            compose.waitUntil(30_000) { shows("학습노트") }
            compose.waitUntil(30_000) { runBlocking { app.routeDataStore.data.first() }.asMap().isEmpty() }
            // After the route store empties, waitForIdle lets pending work finish before the check
            // that home still shows the profile.
            compose.waitForIdle()
            compose.waitUntil(30_000) { shows("tester") }
        }
    }

    @Test
    fun aUserFromTheRouletteLinkIsWelcomedWithItsPrizeOnce() {
        // A new user with no phone or referral. Its onboarding flag is set before launch, and the
        // test expects the app to clear it once the roulette welcome shows.
        signIn(standIn.store.newUser("roulette", "roulette-tester", phone = null, referral = null))
        runBlocking { userInfo.dataStore.edit { it[UserRepository.USER_ONBOARDING] = true } }
        ActivityScenario.launch<MainActivity>(launcher).use {
            compose.waitUntil(30_000) { shows("룰렛 돌리고 캐시 받기") }
            compose.waitUntil(30_000) { runBlocking { userInfo.dataStore.data.first()[UserRepository.USER_ONBOARDING] } == false }
        }
    }
}
