/*
 * Enqueues a BonusPointRequestWithReviewQuizWorker on MainApplication's WorkManager and gets its
 * WorkInfo through SignedInRule.finished. The work must succeed and leave one bag of 10 points
 * with the "review_bonus" type.
 */
package com.melsanix.worker_impl.point

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import backend.SignedInRule
import com.melsanix.voca.inapp.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The review quiz's bonus through the app's WorkManager (Hilt's worker factory). */
@RunWith(RobolectricTestRunner::class)
class BonusPointRequestWithReviewQuizWorkerTest {

    @get:Rule
    val signedIn = SignedInRule()

    @Test
    fun theReviewQuizBonusBagIsAddedOnTheServer() {
        // The request carries no input data, so the bag amount of 10 does not come from this test.
        val request = OneTimeWorkRequestBuilder<BonusPointRequestWithReviewQuizWorker>().build()

        MainApplication.workManager!!.enqueue(request)

        // The request's own id finds its WorkInfo, which finished returns for the assertions.
        val work = signedIn.finished("the review bonus work") { MainApplication.workManager!!.getWorkInfoById(request.id).get() }
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        // The review quiz's bonus (/quiz/review/bonus).
        assertEquals(listOf(10 to "review_bonus"), signedIn.tester.bags.map { it.cash to it.cashType })
    }
}
