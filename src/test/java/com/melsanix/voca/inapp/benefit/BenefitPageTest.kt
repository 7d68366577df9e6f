/*
 * Drives the benefit page under Robolectric for a signed-in user and checks what each card does.
 * For each card it checks which intent is started, which cash record the tester gains, and which
 * route the nav controller reaches. Most tests host the page in MainNavGraph through
 * showBenefitPage, then wait with waitFor, which also moves the main looper's clock, before
 * clicking. The signed-in rule has order 0, so its setup is stored before the activity rule starts
 * MainActivity.
 */
package com.melsanix.voca.inapp.benefit

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import app.prefs.RouteRepository
import app.prefs.UserRepository
import app.prefs.routeDataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import app.prefs.userInfoDataStore
import backend.SignedInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The benefit page as the main graph shows it, for a signed-in user: its cards, Coupang and the roulette. */
@RunWith(RobolectricTestRunner::class)
class BenefitPageTest {

    @get:Rule(order = 0)
    val signedIn = SignedInRule {
        // This runs inside the signed-in rule's setup, so the sign-in type is in the user store
        // before the activity starts.
        runBlocking { UserRepository(context.userInfoDataStore).saveSnsType("kakao") }
    }

    private val tester = signedIn.tester
    /**
     * This is a getter, so it reads the token at the time of use, after the rule has run, and not
     * when the class is built.
     */
    private val token get() = signedIn.token

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * It is set only inside the composition from showBenefitPage. Reading it in a test that never
     * called showBenefitPage throws.
     */
    private lateinit var nav: NavHostController

    private fun showBenefitPage() {
        // The content is replaced on the UI thread with a NavHost that starts at "BenefitPage".
        // The graph's second argument is a remembered pair state that starts as (null, null).
        compose.runOnUiThread {
            compose.activity.setContent {
                nav = rememberNavController()
                NavHost(nav, "BenefitPage", builder = MainNavGraph(nav, remember { mutableStateOf<Pair<String?, String?>>(null to null) }))
            }
        }
    }

    // The looper's clock moves on too: a link event waits out the page's 3 s window.
    private fun waitFor(done: () -> Boolean) =
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    /**
     * With substring set, a node matches when its text only contains the given text. Otherwise the
     * whole text must match.
     */
    private fun waitForText(text: String, substring: Boolean = false) = waitFor { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun withoutANavControllerThePageStillShowsItsCards() {
        // The page is composed with no nav controller at all. It must still load the config and
        // show the offer text.
        compose.runOnUiThread { compose.activity.setContent { BenefitPage() } }
        waitForText("최대 10캐시")
    }

    @Test
    fun theCoupangCardOpensTheDeepLinkAndPaysItsBonus() {
        // The count is taken before the page opens, so the test checks for exactly one new bag
        // whatever the seed user already holds.
        val bags = tester.bags.size
        showBenefitPage()
        // The config's Coupang offer: up to 10 cash.
        waitForText("최대 10캐시")

        compose.onNodeWithText("쿠팡 인기 상품 구경하기").performClick()
        waitForText("쿠팡 보기 완료!")
        // nextStartedActivity removes the recorded intent it returns, so a later call sees the
        // next one.
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.coupang.com", opened.dataString)
        assertEquals(bags + 1, tester.bags.size)
        assertEquals("coupang", tester.bags.last().cashType)
    }

    @Test
    fun theAliExpressCardPaysItsBonusAndOpensItsLink() {
        showBenefitPage()
        waitForText("최대 10캐시")
        // The card lies below the first screen. The scroll brings it into the composition, because
        // clicking needs its node to exist.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("알리익스프레스 할인상품"))

        compose.onNodeWithText("알리익스프레스 할인상품").performClick()
        waitForText("알리 구경 완료!")
        assertEquals("https://s.click.aliexpress.com/e/_DBpoV0R", shadowOf(compose.activity).nextStartedActivity.dataString)
        // The newest bag must carry 5 cash with the type "aliexpress".
        assertEquals(5 to "aliexpress", tester.bags.last().let { it.cash to it.cashType })
    }

    @Test
    fun withTheCoupangOfferUsedUpTheCardOnlyOpensTheLink() {
        // This is set before the page loads, so the page's first config request already sees no
        // Coupang offer left.
        tester.coupangLeft = 0
        val bags = tester.bags.size
        showBenefitPage()
        // The test waits for a string from the app's resources, so it follows whatever that
        // resource holds.
        waitForText(compose.activity.getString(com.melsanix.voca.R.string.benefit_watch_page_message))

        compose.onNodeWithText("쿠팡 인기 상품 구경하기").performClick()

        // peekNextStartedActivity does not remove the intent, so the assertion below can still
        // take it with nextStartedActivity.
        waitFor { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals("https://www.coupang.com", shadowOf(compose.activity).nextStartedActivity.dataString)
        // An unchanged bag count and a missing completion text show that, with the offer used up,
        // the click only opened the link.
        assertEquals(bags, tester.bags.size)
        assertTrue(compose.onAllNodes(hasText("쿠팡 보기 완료!")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theRouletteCardOpensTheRoulettePageWithTheToken() {
        showBenefitPage()
        waitForText("최대 10캐시")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("무료 기프티콘 받기"))

        compose.onNodeWithText("무료 기프티콘 받기").performClick()

        waitFor { nav.currentDestination?.route == "WebView/{uri}/{title}" }
        // The uri argument must end with the roulette entry path and the token the tester holds.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("uri")!!.endsWith("oriRouletteEnter?token=$token"))
    }

    @Test
    fun aLinkAskingForCoupangOpensItOnceTheConfigIsIn() {
        val routes = RouteRepository(compose.activity.routeDataStore)
        // A pending benefit route is written before the page opens, as a link would leave it.
        runBlocking { routes.dataStore.edit { it[RouteRepository.BENEFIT_ROUTE] = "coupang" } }
        showBenefitPage()

        waitFor { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals("https://www.coupang.com", shadowOf(compose.activity).nextStartedActivity.dataString)
        // The page must clear the stored route after acting on it. The test waits until the key
        // reads null.
        waitFor { runBlocking { routes.dataStore.data.first()[RouteRepository.BENEFIT_ROUTE] } == null }
    }

    @Test
    fun aUserWithABirthDateGetsTheFortuneRewardThenTheFortunePageWithItsFiveCards() {
        // A stored birth date and gender are the condition for the fortune card that this test
        // opens.
        runBlocking { UserRepository(compose.activity.userInfoDataStore).run { saveBirth("19900512"); saveGender("1") } }
        val bags = tester.bags.size
        showBenefitPage()
        waitForText("운세 확인만 해도 캐시 지급")

        compose.onNodeWithText("내 별자리 운세 확인하기").performClick()

        waitFor { nav.currentDestination?.route == "FortuneStarOldUserPage/{showBottomSheet}" }
        // The reward is paid by the time the fortune route is reached: one new bag of type
        // "horoscope".
        assertEquals(bags + 1, tester.bags.size)
        assertEquals("horoscope", tester.bags.last().cashType)
        // The fortune of the stored birth date, card by card, with its cash and the share's.
        waitForText("별자리 No.", substring = true)
        waitForText("운세 확인 5캐시 · 친구에게 공유하면 5캐시")
        // Four clicks on the next button, each waiting for the next card's text, go from the first
        // card to the fifth. That is why "5 / 5" is expected after the loop.
        for (card in listOf("오늘의 운세 No.", "성공운 ", "금전운 ", "애정운 ")) {
            compose.onNodeWithText("다음").performClick()
            waitForText(card, substring = true)
        }
        waitForText("5 / 5")
        // Back on the benefit page, the page does not open the fortune again.
        compose.runOnUiThread { nav.popBackStack() }
        waitForText("최대 10캐시")
        // Moving the looper clock by a second gives any pending reopen of the fortune page time to
        // fire. The route must still be the benefit page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        compose.waitForIdle()
        assertEquals("BenefitPage", nav.currentDestination?.route)
    }

    @Test
    fun theFortuneShareCardOpensTheFortuneWhoseShareButtonSharesIt() {
        runBlocking { UserRepository(compose.activity.userInfoDataStore).run { saveBirth("19950307"); saveGender("1") } }
        showBenefitPage()
        // The card is on once the config offers the share's cash.
        waitForText("바로 5캐시")
        // The card may lie below the first screen, so it is scrolled into the composition before
        // the click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("바로 5캐시"))

        compose.onNodeWithText("바로 5캐시").performClick()
        waitFor { nav.currentDestination?.route == "FortuneStarOldUserPage/{showBottomSheet}" }
        waitFor { compose.onAllNodes(hasText("공유하기", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("공유하기", substring = true)).performClick()

        waitFor { shadowOf(compose.activity).peekNextStartedActivity() != null }
        // The share is wrapped in a chooser. The real share intent is the chooser's EXTRA_INTENT,
        // which must have the type text/plain.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated on newer API levels, so the warning is
        // suppressed here.
        @Suppress("DEPRECATION")
        assertEquals("text/plain", (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.type)
    }
}
