package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.CashFormatter

/** The cash history page asks the server for the signed-in user's cash and shows the balance. */
@RunWith(RobolectricTestRunner::class)
class CashHistoryTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val signedIn = object : ExternalResource() {
        override fun before() = runBlocking {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val tester = standIn.store.userByProvider("kakao-tester")!!
            tester.cash = 12345
            UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
        }
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theBalanceComesFromTheServer() {
        compose.runOnUiThread { compose.activity.setContent { CashHistoryScreen(rememberNavController()) } }

        val balance = CashFormatter.decimalFormat.format(12345) + " 캐시"
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(balance)).fetchSemanticsNodes().isNotEmpty() }
    }
}
