package app.ads

import ad.settings.AdSettings
import ad.settings.AppLovinUserSettings
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.analytics.AdListenerRegistry
import app.prefs.AppPreferences
import app.prefs.UserRepository
import app.prefs.adDialogDataStore
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The ad module's provider registers the AppLovin user settings at start; the lock screen's view
 * model then fetches the ad tier config from the backend, stores it and hands the popup trigger
 * count on to the ad settings.
 */
@RunWith(RobolectricTestRunner::class)
class AdTierConfigTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun theServersTierIsStoredAndItsTriggerCountReachesTheAdSettings() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)) }
        AdSettings.adLevel = 15
        // A phone creates the manifest's providers at process start; this host creates one on first use.
        context.contentResolver.acquireContentProviderClient("com.melsanix.voca.admoduleinitprovider")!!.close()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertTrue(AdListenerRegistry.listeners.any { it is AppLovinUserSettings })
            scenario.onActivity { ViewModelProvider(it)[LockscreenViewModel::class.java] }
            val prefs = AppPreferences(context.adDialogDataStore)
            val end = System.currentTimeMillis() + 30_000
            // The stamp is written last, after the tier and the listeners.
            while (runBlocking { prefs.dataStore.data.first()[AppPreferences.adConfigLastUpdateKey] } == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
            }
            assertEquals("A", runBlocking { prefs.userAdTierFlow.first() })
            assertEquals(3, AdSettings.adLevel)
        }
    }
}
