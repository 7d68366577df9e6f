package com.melsanix.voca.lockscreen

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Today's quiz offers its cash a second time: the double-point button's interstitial, once shown,
 * has the bonus worker bring the quiz's bonus from the server, and the offer goes.
 */
@RunWith(AndroidJUnit4::class)
class DoublePointAdTest {

    @get:Rule
    val lock = LockScreenRule()

    @Test
    fun theDoublePointAdBringsTheQuizsBonus() {
        val tester = lock.tester
        lock.startAdModule()
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("the double-point offer") { model.quizState.value != null && lock.shown("10캐시 더 받기") }
            val quiz = model.quizState.value!!

            lock.watchInterstitial(scenario, "10캐시 더 받기", DOUBLE_POINT_AD_UNIT_KEY)

            lock.await("the quiz's bonus") { tester.bags.isNotEmpty() }
            assertEquals(listOf(quiz.quiz_cash to "quiz_bonus"), tester.bags.map { it.cash to it.cashType })
            lock.await("the offer taken") { !lock.shown("10캐시 더 받기") }
        }
    }
}
