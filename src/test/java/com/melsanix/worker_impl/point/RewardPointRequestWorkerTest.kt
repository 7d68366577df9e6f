package com.melsanix.worker_impl.point

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.fortune.StateUpdateLambda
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

/** The review quiz's doubled points after its ad: the state's switch enqueues the reward worker, which claims them. */
@RunWith(RobolectricTestRunner::class)
class RewardPointRequestWorkerTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun theRewardAfterTheAdIsClaimedWithItsAmountAndType() {
        val tester = standIn.store.userByProvider("kakao-tester")!!
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }

        StateUpdateLambda(mutableStateOf<Any?>(30), 14).invoke(true)

        val work = { MainApplication.workManager!!.getWorkInfosByTag(RewardPointRequestWorker::class.java.name).get().singleOrNull() }
        awaitOnMainLooper("the reward work", 30_000) { work()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, work()!!.state)
        assertEquals(listOf(30 to "review_bonus"), tester.bags.map { it.cash to it.cashType })
    }
}
