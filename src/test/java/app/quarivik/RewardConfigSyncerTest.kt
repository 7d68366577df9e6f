package app.quarivik

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.AdsApi
import app.network.HttpClientModule
import app.prefs.AppPreferences
import app.prefs.UserRepository
import app.prefs.adDialogDataStore
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.data.response.AlreadyCachingDataException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardConfigSyncerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun theAdsTierIsStoredAndNotFetchedAgainTheSameDay() = runBlocking {
        val user = UserRepository(context.userInfoDataStore)
        user.saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!))
        val prefs = AppPreferences(context.adDialogDataStore)
        val syncer = RewardConfigSyncer(prefs, user, AdsApi(HttpClientModule.provideHttpClient()))

        // The first call of the day with update = false fetches and stores the tier.
        val tier = syncer.syncRewardWeights(update = false).getOrThrow()

        assertEquals("A", tier.tier)
        assertEquals("A", prefs.userAdTierFlow.first())
        assertEquals(3, prefs.checkPointFlow.first())
        // The same day without update, the call fails with AlreadyCachingDataException instead of
        // returning a tier.
        assertTrue(syncer.syncRewardWeights(update = false).exceptionOrNull() is AlreadyCachingDataException)
        // update = true fetches again even though the tier is already stored.
        assertEquals("A", syncer.syncRewardWeights(update = true).getOrThrow().tier)
    }
}
