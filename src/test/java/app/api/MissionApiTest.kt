package app.api

import app.network.HttpClientModule
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissionApiTest {

    private val standIn = BackendStandIn().start()
    private lateinit var api: MissionApi
    private lateinit var token: String

    @Before
    fun setUp() {
        System.setProperty(HttpClientModule.BASE_PROPERTY, standIn.baseUrl)
        api = MissionApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @After
    fun tearDown() {
        System.clearProperty(HttpClientModule.BASE_PROPERTY)
        standIn.stop()
    }

    @Test
    fun aMissionPaysItsRewardOnlyOnceItIsCompleted() = runBlocking {
        val readMissionId = standIn.store.missions.first { it.typeId == 1 }.id
        assertNotEquals(20000, api.claimReward(readMissionId, token).code)

        api.submitAction(token, 1, null)
        assertEquals(10, api.claimReward(readMissionId, token).data!!.cash)
    }
}
