package app.shop.sheet

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import backend.Store
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buying goods through the purchase sheet, from the main graph's Shopping route (on a phone-sized screen, where the sheet fits). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PurchaseSheetTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** Opens the goods' detail page for the signed-in tester, whose stored cash is [cash]. */
    private fun openGoods(name: String, cash: Int): Store.User {
        val tester = standIn.store.userByProvider("kakao-tester")!!
        val prefs = UserRepository(compose.activity.userInfoDataStore)
        runBlocking { prefs.saveAccessToken(standIn.store.issueToken(tester)); prefs.saveCash(cash) }
        compose.runOnUiThread {
            compose.activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "Shopping", builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
            }
        }
        compose.waitUntil(30_000) { compose.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(name).onLast().performClick()
        // The detail page's button comes first; the sheet's steps follow it.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("구매하기").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("구매하기")[0].performClick()
        compose.waitForIdle()
        return tester
    }

    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Confirms the purchase: the sheet's step follows the stored cash, read as the page opens, so its button is tapped until the confirmation shows. */
    private fun confirmTwice() {
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText("정말 구매하시겠어요?").fetchSemanticsNodes().isNotEmpty() ||
                run { runCatching { compose.onAllNodesWithText("구매하기").onLast().performClick() }; false }
        }
        compose.onAllNodesWithText("구매하기").onLast().performClick()
    }

    @Test
    fun confirmingTwiceBuysTheGoodsWithCash() {
        val tester = openGoods("아메리카노 T", 10000)
        confirmTwice()

        waitForText("구매 완료")
        assertEquals("아메리카노 T", tester.coupons.single().goods.name)
        // The stored cash drops by the price.
        val cash = UserRepository(compose.activity.userInfoDataStore).cashFlow
        compose.waitUntil(30_000) { runBlocking { cash.first() } == 10000 - 4500 }
    }

    @Test
    fun goodsDearerThanTheCashOnHandAskForMoreCashAndBuyNothing() {
        val tester = openGoods("아메리카노 T", 4000)

        waitForText("캐시가 부족합니다")
        compose.onNodeWithText("캐시가 부족합니다").assertIsDisplayed()
        compose.onNodeWithText("정말 구매하시겠어요?").assertDoesNotExist()
        assertEquals(0, tester.coupons.size)
    }

    @Test
    fun aPurchaseTheBackendRefusesShowsItsSheetAndBuysNothing() {
        // The phone's cash is out of date: the backend holds less than the price, refuses (10504) and the sheet shows that code's step.
        val tester = openGoods("카페라떼 T", 8000).apply { cash = 3000 }
        confirmTwice()

        waitForText("구매금액 한도초과")
        compose.onNodeWithText("구매금액 한도초과").assertIsDisplayed()
        compose.onNodeWithText("정말 구매하시겠어요?").assertDoesNotExist()
        assertEquals(0, tester.coupons.size)
    }
}
