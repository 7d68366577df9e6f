package com.melsanix.worker_impl.point

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import backend.awaitOnMainLooper
import com.melsanix.voca.inapp.MainApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The review quiz's bonus through the app's WorkManager (Hilt's worker factory). */
@RunWith(RobolectricTestRunner::class)
class BonusPointRequestWithReviewQuizWorkerTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun theReviewQuizBonusBagIsAddedOnTheServer() {
        val tester = standIn.store.userByProvider("kakao-tester")!!
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        val request = OneTimeWorkRequestBuilder<BonusPointRequestWithReviewQuizWorker>().build()

        MainApplication.workManager!!.enqueue(request)

        val work = { MainApplication.workManager!!.getWorkInfoById(request.id).get() }
        awaitOnMainLooper("the review bonus work", 30_000) { work()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, work()!!.state)
        // The review quiz's bonus (/quiz/review/bonus).
        assertEquals(listOf(10 to "review_bonus"), tester.bags.map { it.cash to it.cashType })
    }
}
