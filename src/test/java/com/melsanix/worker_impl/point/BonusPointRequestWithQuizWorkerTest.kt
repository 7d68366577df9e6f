package com.melsanix.worker_impl.point

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The quiz bonus goes through the app's WorkManager (Hilt's worker factory), as the lock screen enqueues it. */
@RunWith(RobolectricTestRunner::class)
class BonusPointRequestWithQuizWorkerTest {

    @get:Rule
    val standIn = BackendStandInRule()

    private fun run(quizIdx: Int, bonus: Int): WorkInfo {
        val request = OneTimeWorkRequestBuilder<BonusPointRequestWithQuizWorker>().setInputData(
            workDataOf("reward_point_request_quiz_idx" to quizIdx, "reward_point_request_bonus_value" to bonus)
        ).build()
        val manager = MainApplication.workManager!!
        manager.enqueue(request)
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            val info = manager.getWorkInfoById(request.id).get()
            if (info != null && info.state.isFinished) return info
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        error("the work did not finish")
    }

    @Test
    fun theBonusBagIsAddedOnTheServer() {
        val tester = standIn.store.userByProvider("kakao-tester")!!
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }

        assertEquals(WorkInfo.State.SUCCEEDED, run(7, 20).state)
        // The quiz's bonus (/quiz/bonus): the bag holds the bonus sent.
        assertEquals(listOf(20 to "quiz_bonus"), tester.bags.map { it.cash to it.cashType })
    }

    @Test
    fun aRequestWithoutItsQuizFailsBeforeAnyCall() {
        val info = run(0, 20)

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals(1, info.outputData.keyValueMap.values.single())
    }
}
