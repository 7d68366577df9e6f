/*
 * Checks through MissionApi, against the store of the backend rule, that a mission's reward is
 * refused until its action is submitted. Each test starts with a token issued for the tester user.
 * The test claims, submits action type 1, then claims again.
 */
package app.api

import app.network.HttpClientModule
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissionApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: MissionApi
    private lateinit var token: String

    @Before
    fun setUp() {
        api = MissionApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun aMissionPaysItsRewardOnlyOnceItIsCompleted() = runBlocking {
        val readMissionId = standIn.store.missions.first { it.typeId == 1 }.id
        // This first claim comes before any action has been submitted, so its code must differ
        // from 20000.
        assertNotEquals(20000, api.claimReward(readMissionId, token).code)

        // Type 1 matches the typeId the mission was picked by, so this action completes it and the
        // next claim pays 10 cash.
        api.submitAction(token, 1, null)
        assertEquals(10, api.claimReward(readMissionId, token).data!!.cash)
    }
}
