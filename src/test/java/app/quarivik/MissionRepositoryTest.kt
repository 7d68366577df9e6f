package app.quarivik

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.MissionApi
import app.network.HttpClientModule
import app.prefs.DataStoreUpdater
import app.prefs.MissionStateKeys
import app.prefs.MissionToolTipStore
import app.prefs.UserRepository
import app.prefs.missionStateDataStore
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import com.melsanix.data.response.CommonResponseFailException
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissionRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = BackendStandInRule()
    private val tester = standIn.store.userByProvider("kakao-tester")!!
    private lateinit var repository: MissionRepository

    @Before
    fun setUp() {
        val user = UserRepository(context.userInfoDataStore)
        // setUp is not a suspend function, so the token is saved inside runBlocking before any
        // test runs.
        runBlocking { user.saveAccessToken(standIn.store.issueToken(tester)) }
        // The tooltip store and the updater both work on the same mission state DataStore that
        // storedState reads.
        repository = MissionRepository(
            user, MissionToolTipStore(context.missionStateDataStore),
            MissionApi(HttpClientModule.provideHttpClient()), DataStoreUpdater(context.missionStateDataStore)
        )
    }

    private fun storedState(sortOfClaim: Int) = runBlocking {
        // Reads the raw preference under the key for the given index, bypassing the repository; it
        // is null when nothing was written.
        context.missionStateDataStore.data.first()[MissionStateKeys.currentMapIdKey(sortOfClaim)]
    }

    @Test
    fun aCompletedMissionsRewardIsClaimedAndMarkedRewarded() = runBlocking {
        standIn.store.completeMission(tester, 1)

        // The first argument is the mission, and the second is the index whose stored state the
        // claim updates, here 0.
        val reply = repository.claimMissionReward(1, 0).getOrThrow()

        assertEquals(20000, reply.code)
        assertEquals("rewarded", storedState(0))
    }

    @Test
    fun aClaimTheServerRefusesLeavesTheStoredStateAlone() = runBlocking {
        // Mission 2 is still in progress, so the server answers with its error code, which comes
        // back as a failure that carries it.
        val failure = repository.claimMissionReward(2, 1).exceptionOrNull() as CommonResponseFailException

        assertEquals(10603, failure.code)
        // Nothing was written under index 1.
        assertNull(storedState(1))
    }
}
