/*
 * Never enqueues the work itself: invoking a StateUpdateLambda with true does that. The test then
 * finds the reward worker by its class-name tag, waits for its result and checks the tester's
 * bags.
 */
package com.melsanix.worker_impl.point

import androidx.compose.runtime.mutableStateOf
import androidx.work.WorkInfo
import app.fortune.StateUpdateLambda
import backend.SignedInRule
import com.melsanix.voca.inapp.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The review quiz's doubled points after its ad: the state's switch enqueues the reward worker, which claims them. */
@RunWith(RobolectricTestRunner::class)
class RewardPointRequestWorkerTest {

    @get:Rule
    val signedIn = SignedInRule()

    @Test
    fun theRewardAfterTheAdIsClaimedWithItsAmountAndType() {
        // The state holds 30, and the expected bag is 30 points of "review_bonus", so the claimed
        // amount comes from the state's value.
        StateUpdateLambda(mutableStateOf<Any?>(30), 14).invoke(true)

        // Work is looked up by the worker's class name as a tag. singleOrNull yields null while no
        // such work exists, or if more than one does.
        val work = signedIn.finished("the reward work") { MainApplication.workManager!!.getWorkInfosByTag(RewardPointRequestWorker::class.java.name).get().singleOrNull() }
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        assertEquals(listOf(30 to "review_bonus"), signedIn.tester.bags.map { it.cash to it.cashType })
    }
}
