/*
 * Enqueues BonusPointRequestWithQuizWorker on MainApplication's WorkManager, passing a quiz index
 * and a bonus as input. It then gets the request's WorkInfo through SignedInRule.finished and
 * checks the work's state and the bags stored for the signed-in tester.
 */
package com.melsanix.worker_impl.point

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import backend.SignedInRule
import com.melsanix.voca.inapp.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quiz bonus goes through the app's WorkManager (Hilt's worker factory), as the lock screen enqueues it. */
@RunWith(RobolectricTestRunner::class)
class BonusPointRequestWithQuizWorkerTest {

    @get:Rule
    val signedIn = SignedInRule()

    /**
     * Each call builds and enqueues a fresh request. The two input keys must match the names the
     * worker reads.
     */
    private fun run(quizIdx: Int, bonus: Int): WorkInfo {
        val request = OneTimeWorkRequestBuilder<BonusPointRequestWithQuizWorker>().setInputData(
            workDataOf("reward_point_request_quiz_idx" to quizIdx, "reward_point_request_bonus_value" to bonus)
        ).build()
        val manager = MainApplication.workManager!!
        manager.enqueue(request)
        // The lookup lambda and a label go to signedIn.finished, whose result is the WorkInfo the
        // tests assert on.
        return signedIn.finished("the quiz bonus work") { manager.getWorkInfoById(request.id).get() }
    }

    @Test
    fun theBonusBagIsAddedOnTheServer() {
        // Quiz 7 with bonus 20 should succeed and leave exactly one bag, holding 20 with the
        // "quiz_bonus" type.
        assertEquals(WorkInfo.State.SUCCEEDED, run(7, 20).state)
        // The quiz's bonus (/quiz/bonus): the bag holds the bonus sent.
        assertEquals(listOf(20 to "quiz_bonus"), signedIn.tester.bags.map { it.cash to it.cashType })
    }

    @Test
    fun aRequestWithoutItsQuizFailsBeforeAnyCall() {
        // A quiz index of 0 must fail the work. Its output data must then hold exactly one value,
        // equal to 1.
        val info = run(0, 20)

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals(1, info.outputData.keyValueMap.values.single())
    }
}
